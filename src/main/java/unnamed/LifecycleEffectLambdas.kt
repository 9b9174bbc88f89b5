@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

// The lambdas of UiHelpers.composeStateBinding / composeLifecycleEffect (the served LifecycleStartEffect and its
// effect) and their restart blocks.

/** The scope a start effect runs in, kept in the composition while its keys and host stay the same. */
typealias LifecycleTracker = LifecycleStartStopEffectScope

/**
 * The start effect's body: on ON_START runs onEvent in tracker and keeps the stop-or-dispose result it gives;
 * on ON_STOP, and when the effect leaves the composition, runs that result. The observer is removed on dispose.
 */
class LifecycleEffectLambda(
    val lifecycleHost: LifecycleOwner,
    val tracker: LifecycleTracker,
    val onEvent: (Any?) -> Unit,
    val kind: Byte
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        var effectResult: LifecycleStopOrDisposeEffectResult? = null
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    @Suppress("UNCHECKED_CAST")
                    effectResult = (onEvent as (Any?) -> Any?).invoke(tracker) as? LifecycleStopOrDisposeEffectResult
                }
                Lifecycle.Event.ON_STOP -> effectResult?.runStopOrDisposeEffect()
                else -> {}
            }
        }
        lifecycleHost.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycleHost.lifecycle.removeObserver(observer)
                effectResult?.runStopOrDisposeEffect()
            }
        }
    }
}

/** Recomposes UiHelpers.composeStateBinding with the same arguments. */
class StateBindingRestartLambda(
    val key: Boolean?,
    val value: Any?,
    val lifecycleHost: LifecycleOwner,
    val onEvent: (Any?) -> Unit,
    val changed: Int,
    val kind: Byte
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        UiHelpers.composeStateBinding(key, value, lifecycleHost, onEvent, composer, updateChangedFlags(changed or 1))
}

/** Recomposes UiHelpers.composeLifecycleEffect with the same arguments. */
class LifecycleEffectRestartLambda(
    val lifecycleHost: LifecycleOwner,
    val tracker: LifecycleTracker,
    val onEvent: (Any?) -> Unit,
    val changed: Int,
    val kind: Byte
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        UiHelpers.composeLifecycleEffect(lifecycleHost, tracker, onEvent, composer, updateChangedFlags(changed or 1))
}

/** Recomposes UiHelpers.composeScreen with the same arguments. */
class ScreenRestartLambda(
    val screenModel: StreamerController,
    val snackBar: () -> Unit,
    val changed: Int,
    val kind: Byte
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        UiHelpers.composeScreen(screenModel, snackBar, composer, updateChangedFlags(changed or 1))
}
