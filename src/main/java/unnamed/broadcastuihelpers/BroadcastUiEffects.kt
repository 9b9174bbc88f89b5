// The navigation-event handler pieces of BroadcastUiHelpers.kt's navigationEventHandler (navigationevent's
// NavigationEventHandler, which the served androidx.activity does not have yet: its back events come from the served
// OnBackPressedDispatcher), the pieces of viewEffect, with their restart blocks, and pointerGestures' pointer blocks.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed.broadcastuihelpers

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import kotlinx.coroutines.launch
import unnamed.Action

// ---- Navigation events ----

/** What a screen shows, handed to its navigation handler (navigationevent's NavigationEventInfo). */
open class NavigationInfo {
    companion object {
        /** No particular information. */
        @JvmField
        val None: NavigationInfo = NavigationInfo()
    }
}

/**
 * A screen's navigation state (navigationevent's NavigationEventState): its current info, and the progress of a
 * running back gesture (0..1; null while none runs).
 */
class NavigationState(info: NavigationInfo) {
    @JvmField
    val currentInfo: androidx.compose.runtime.MutableState<Any?> = mutableStateOf(info)

    @JvmField
    val transitionState: androidx.compose.runtime.MutableState<Any?> = mutableStateOf(null)
}

/**
 * A screen's handler of navigation events, registered with the activity's back dispatcher: it is enabled while back is;
 * a finished back gesture runs onBackCompleted, a cancelled one onBackCancelled, and the gesture's progress goes to
 * onTransition (null once it ends). The served dispatcher has no forward events, so the forward callbacks are kept for
 * the caller but never run.
 */
class NavigationHandler(@JvmField var info: NavigationInfo, @JvmField val onTransition: (Any?) -> Any?) : OnBackPressedCallback(false) {
    @JvmField
    var forwardEnabled: Boolean = false

    @JvmField
    var onForwardCompleted: Action? = null

    @JvmField
    var onForwardCancelled: Action? = null

    @JvmField
    var onBackCompleted: Action? = null

    @JvmField
    var onBackCancelled: Action? = null

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        onTransition(backEvent.progress)
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        onTransition(backEvent.progress)
    }

    override fun handleOnBackPressed() {
        onTransition(null)
        onBackCompleted?.invoke()
    }

    override fun handleOnBackCancelled() {
        onTransition(null)
        onBackCancelled?.invoke()
    }
}

/** The handler's transition callback (kind 29): the gesture's progress goes to the state. */
class NavigationLambdas(@JvmField val state: NavigationState, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(progress: Any?): Any? {
        state.transitionState.value = progress
        return Unit
    }
}

/** After each composition: the handler takes the current info, enabled flags and callbacks. */
class HandlerUpdateEffect(
    @JvmField val handler: NavigationHandler,
    @JvmField val forwardEnabled: Boolean,
    @JvmField val onForwardCompleted: Action,
    @JvmField val onForwardCancelled: Action,
    @JvmField val backEnabled: Boolean,
    @JvmField val onBackCompleted: Action,
    @JvmField val onBackCancelled: Action,
    @JvmField val state: NavigationState,
) : Action {
    override fun invoke(): Any {
        handler.info = state.currentInfo.value as NavigationInfo
        handler.forwardEnabled = forwardEnabled
        handler.onForwardCompleted = onForwardCompleted
        handler.onForwardCancelled = onForwardCancelled
        handler.onBackCompleted = onBackCompleted
        handler.onBackCancelled = onBackCancelled
        handler.isEnabled = backEnabled
        return Unit
    }
}

/** The handler's registration (kind 13): added to the dispatcher while in composition, removed when it leaves. */
class DisposableLambdas(
    @JvmField val state: NavigationState,
    @JvmField val handler: NavigationHandler,
    @JvmField val dispatcher: OnBackPressedDispatcher,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        dispatcher.addCallback(handler)
        return (scope as DisposableEffectScope).onDispose { handler.remove() }
    }
}

object NavigationLocals {
    /**
     * The owner of the dispatcher navigation handlers register with: the view tree's back dispatcher owner, else the
     * activity of the context (as LocalOnBackPressedDispatcherOwner finds it); null when there is none.
     */
    @JvmField
    val dispatcherOwner: ProvidableCompositionLocal<OnBackPressedDispatcherOwner?> = compositionLocalWithComputedDefaultOf {
        LocalView.currentValue.findViewTreeOnBackPressedDispatcherOwner() ?: contextOwner(LocalContext.currentValue)
    }

    private fun contextOwner(context: Context): OnBackPressedDispatcherOwner? {
        var current: Context? = context
        while (current != null) {
            if (current is OnBackPressedDispatcherOwner) {
                return current
            }
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}

/** The dispatcher of the owner. */
fun OnBackPressedDispatcherOwner.dispatcher(): OnBackPressedDispatcher = onBackPressedDispatcher

/** Replays navigationBackHandler. */
class BackHandlerRestart(
    @JvmField val state: NavigationState,
    @JvmField val backEnabled: Boolean,
    @JvmField val onBackCompleted: Action,
    @JvmField val onBackCancelled: Action,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        unnamed.navigationBackHandler(state, backEnabled, onBackCompleted, onBackCancelled, composer, updateChangedFlags(changed or 1))
}

/** Replays navigationEventHandler. */
class NavigationHandlerRestart(
    @JvmField val state: NavigationState,
    @JvmField val forwardEnabled: Boolean,
    @JvmField val onForwardCompleted: Action,
    @JvmField val onForwardCancelled: Action,
    @JvmField val backEnabled: Boolean,
    @JvmField val onBackCompleted: Action,
    @JvmField val onBackCancelled: Action,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = unnamed.navigationEventHandler(
        state, forwardEnabled, onForwardCompleted, onForwardCancelled, backEnabled, onBackCompleted, onBackCancelled, composer,
        updateChangedFlags(changed or 1)
    )
}

// ---- View effects ----

/**
 * The environment a view effect is keyed on besides the view (inferred: the configuration, so that the effect runs
 * again after a configuration change; no caller or string says more).
 */
typealias UiEnvironment = android.content.res.Configuration

object UiLocals {
    @JvmField
    val environment = LocalConfiguration
}

/**
 * viewDisposableEffect's effect (kind 19): effect runs once the view has been laid out (posted to the view); a post
 * that has not run yet is dropped when the effect leaves composition (inferred from its two captures, the view and the
 * effect).
 */
class ViewEffectLambdas(@JvmField val view: View, @JvmField val effect: Action, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val runnable = Runnable { effect.invoke() }
        view.post(runnable)
        return (scope as DisposableEffectScope).onDispose { view.removeCallbacks(runnable) }
    }
}

/** Replays viewEffect (kind 0). */
class ViewEffectRestarts(@JvmField val effect: Action, @JvmField val changed: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = unnamed.viewEffect(effect, composer, updateChangedFlags(changed or 1))
}

// ---- pointerGestures' pointer blocks (inferred from the arguments' names and arities; no caller shows more) ----

/** What the two pointer blocks of one pointerGestures modifier share: whether a drag is under way. */
class GestureTracker {
    @JvmField
    var dragging: Boolean = false
}

/**
 * The tap detector: a tap that is not part of a drag hands its position (an Offset) to onPress, run in the
 * composition's coroutine scope.
 */
class GesturePointerBlock(
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
    @JvmField val tracker: GestureTracker,
    @JvmField val onPress: ((Any?) -> Any?)?,
) : androidx.compose.ui.input.pointer.PointerInputEventHandler {
    override suspend fun androidx.compose.ui.input.pointer.PointerInputScope.invoke() {
        detectTapGestures(onTap = { offset ->
            if (!tracker.dragging) {
                val callback = onPress
                if (callback != null) {
                    this@GesturePointerBlock.scope.launch { callback.invoke(offset) }
                }
            }
        })
    }
}

/**
 * The drag detector: at the start onDragStart runs; the pointer's position (an Offset) goes to onDrag at the start and
 * at each move, and each move's change and amount to onDragBy; the end runs onDragEnd, a cancelled drag onCancel.
 */
class DragPointerBlock(
    @JvmField val onDrag: (Any?) -> Any?,
    @JvmField val onDragBy: (Any?, Any?) -> Any?,
    @JvmField val onDragEnd: Action,
    @JvmField val onDragStart: Action,
    @JvmField val tracker: GestureTracker,
    @JvmField val onCancel: Action?,
) : androidx.compose.ui.input.pointer.PointerInputEventHandler {
    override suspend fun androidx.compose.ui.input.pointer.PointerInputScope.invoke() {
        detectDragGestures(
            onDragStart = { start ->
                tracker.dragging = true
                onDragStart.invoke()
                onDrag.invoke(start)
            },
            onDragEnd = {
                tracker.dragging = false
                onDragEnd.invoke()
            },
            onDragCancel = {
                tracker.dragging = false
                onCancel?.invoke()
            },
            onDrag = { change, amount ->
                change.consume()
                onDrag.invoke(change.position)
                onDragBy.invoke(change, amount)
            },
        )
    }
}
