// Holder of the Compose state and content steps UiHelpers calls, handing on to the served runtime.
@file:Suppress("UNCHECKED_CAST")

package unnamed.uihelpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.flow.StateFlow

object StreamerUiState {
    /** collectAsState in the composition's own context. */
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> =
        StateCollector.collectAsState(flow, composer, changed) as State<T>

    /** Composes content in place. */
    @JvmStatic
    fun showContent(content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
        content.invoke(composer, changed and 0xe)
    }

    /** The layer size as a float size. */
    @JvmStatic
    fun toSize(size: IntSize): Size = size.toSize()
}
