// Names the layer editor's Java screens (LayerEditorComposable) call under the shrunk build's holder names, each
// handing on to the served Compose function.
package unnamed.layereditor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The size modifiers (Compose's SizeKt) under the name the layer editor calls them; not the coroutine Dispatchers. */
object Dispatchers {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** modifier.height(height.dp). */
    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** modifier.size(size.dp). */
    @JvmStatic
    fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
