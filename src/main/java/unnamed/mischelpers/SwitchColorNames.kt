// Steps of MiscHelpersKt under the names its parts in the build call them: MathKt.roundToInt(Float) (gk2.G) and
// composer.materialize(modifier) (kb5.D).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed.mischelpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import kotlin.math.roundToInt

/** MathKt.roundToInt(Float) (G). */
object gk2 {
    @JvmStatic
    fun G(value: Float): Int = value.roundToInt()
}

/** D: composer.materialize(modifier). */
object kb5 {
    @JvmStatic
    fun D(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
