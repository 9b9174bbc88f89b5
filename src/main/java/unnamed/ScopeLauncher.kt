// The selection magnifier's effect (FilterLambda kind 27, foundation's rememberAnimatedMagnifierPosition): follows the
// derived target offset, animating to each specified target with the magnifier spring and snapping otherwise.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeLauncher(
    @JvmField val target: Any?,
    @JvmField val animation: Any?,
    @JvmField val unused: Any?,
    @JvmField val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collecting a snapshotFlow does not end by itself, so this runs until scope is cancelled,
     * turning each changed target into an animation or a jump.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val targetState = target as State<Offset>
        val animatable = animation as Animatable<Offset, AnimationVector2D>
        snapshotFlow { targetState.value }.collect { targetValue ->
            if (targetValue.isSpecified && animatable.value.isSpecified) {
                // Launched, not awaited, so collect keeps taking targets while one animates; a
                // newer animateTo on the same Animatable cancels the running one, so the position
                // retargets mid-flight.
                scope.launch { animatable.animateTo(targetValue, DefaultConstants.DEFAULT_SCALE_STATE as androidx.compose.animation.core.AnimationSpec<Offset>) }
            } else {
                // An unspecified target or current value can't be interpolated, so the value jumps
                // straight there.
                animatable.snapTo(targetValue)
            }
        }
    }
}
