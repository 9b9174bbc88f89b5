// The reorderable list of MediaUtils.reorderScreen: sh.calvin.reorderable's list state and scroller under the names
// the screen calls them, and the screen's model, state and lambdas.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed.mediautils

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import sh.calvin.reorderable.AbsolutePixelPadding
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.Scroller
import unnamed.Action
import unnamed.MediaUtils

typealias ReorderState = ReorderableLazyListState

typealias AutoScroller = Scroller

/** The scroll-threshold padding in pixels: start, end, top, bottom. */
class PxPadding(@JvmField val start: Float, @JvmField val end: Float, @JvmField val top: Float, @JvmField val bottom: Float)

typealias ListOrientation = Orientation

/** The list state a reorder state follows. */
class ListStateAdapter(@JvmField val listState: LazyListState)

/** The axis rows are dragged along, with the test whether the dragged row has passed another. */
enum class Axis(@JvmField val shouldItemMove: (Rect, Rect) -> Boolean) {
    VERTICAL({ dragged, item -> item.center.y >= dragged.top && item.center.y < dragged.bottom }),
    HORIZONTAL({ dragged, item -> item.center.x >= dragged.left && item.center.x < dragged.right })
}

/** The reorder state of a lazy list: drags rows along axis and calls onMove as a row passes another. */
fun ReorderState(
    adapter: ListStateAdapter,
    scope: CoroutineScope,
    onMove: State<Any?>,
    scrollThreshold: Float,
    padding: PxPadding,
    scroller: Scroller,
    direction: LayoutDirection,
    axis: Axis
): ReorderableLazyListState = ReorderableLazyListState(
    adapter.listState, scope, onMove as State<suspend CoroutineScope.(LazyListItemInfo, LazyListItemInfo) -> Unit>,
    scrollThreshold, AbsolutePixelPadding(padding.start, padding.end, padding.top, padding.bottom), scroller, direction,
    axis.shouldItemMove
)

/** What a row move runs: (scope, from, to). */
typealias SuspendCallback = suspend CoroutineScope.(LazyListItemInfo, LazyListItemInfo) -> Unit

/** Reads the list state: kind 0 the auto-scroll step (5% of the viewport's main axis), kind 1 the orientation. */
class ListStateLambda(@JvmField val listState: LazyListState, @JvmField val kind: Byte) : Action {
    override fun invoke(): Any? {
        val info = listState.layoutInfo
        return when (kind.toInt()) {
            0 -> {
                val size: IntSize = info.viewportSize
                (if (info.orientation == Orientation.Vertical) size.height else size.width) * 0.05f
            }
            1 -> info.orientation
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/** The auto-scroll speed in pixels per second: the step scrolled each interval (in ms). */
class AutoScrollLambda(@JvmField val step: State<Any?>, @JvmField val interval: State<Any?>, @JvmField val kind: Byte) : () -> Float {
    override fun invoke(): Float {
        val pixels = (step.value as () -> Any?).invoke() as Float
        return pixels / ((interval.value as Long) / 1000f)
    }
}

// ---- The screen ----

/** A row of the reorder list. */
data class ReorderEntry(@JvmField val key: Any, @JvmField val label: String)

/** What the reorder screen shows: its title, the rows in order, and whether to close or to ask first. */
data class ScreenUiState(
    @JvmField val title: String = "",
    @JvmField val items: List<ReorderEntry> = emptyList(),
    @JvmField val closeRequested: Boolean = false,
    @JvmField val dialogVisible: Boolean = false
)

/** The reorder screen's model. */
interface ScreenModel {
    val uiState: StateFlow<ScreenUiState>

    /** Moves the row at from to to. */
    fun move(from: Int, to: Int)

    /** Back: closes (closeRequested), or first asks (dialogVisible) while the new order isn't kept. */
    fun onBack()

    /** The dialog's confirm button. */
    fun confirmDialog()

    /** The dialog's dismiss button, or the dialog dismissed. */
    fun dismissDialog()
}

/** Moves the dragged row in the model and ticks. */
class MoveLambda(@JvmField val model: ScreenModel, @JvmField val view: View, @JvmField val completion: Any?) :
    suspend (CoroutineScope, LazyListItemInfo, LazyListItemInfo) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, from: LazyListItemInfo, to: LazyListItemInfo) {
        model.move(from.index, to.index)
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }
}

/** The model's back (kind 0) and dialog dismiss (kind 4). */
class ModelLambda(@JvmField val model: ScreenModel, @JvmField val kind: Byte) : Action {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> model.onBack()
            4 -> model.dismissDialog()
            else -> throw IllegalArgumentException("kind $kind")
        }
        return Unit
    }
}

/** The dialog's confirm (kind 0) and dismiss (kind 1) buttons. */
class DialogLambda(@JvmField val model: ScreenModel, @JvmField val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            if (kind.toInt() == 0) {
                ReorderContent.textButton(ModelAction(model, true), android.R.string.ok, composer)
            } else {
                ReorderContent.textButton(ModelAction(model, false), android.R.string.cancel, composer)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** Confirms or dismisses the model's dialog. */
class ModelAction(@JvmField val model: ScreenModel, @JvmField val confirm: Boolean) : Action {
    override fun invoke(): Any? {
        if (confirm) model.confirmDialog() else model.dismissDialog()
        return Unit
    }
}

/** The screen's top bar, its title (kind 5); or (kind 6) reorderScreen's restart with its arguments. */
class ScreenLambda private constructor(
    @JvmField val model: ScreenModel,
    @JvmField val second: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Byte
) : (Composer, Int) -> Unit {
    constructor(model: ScreenModel, uiState: State<Any?>, kind: Byte) : this(model, uiState, 0, kind)

    constructor(model: ScreenModel, onBack: Action, changed: Int, kind: Byte) : this(model, onBack as Any?, changed, kind)

    override fun invoke(composer: Composer, flags: Int) {
        when (kind.toInt()) {
            5 -> if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                ReorderContent.title(((second as State<Any?>).value as ScreenUiState).title, composer)
            } else {
                composer.skipToGroupEnd()
            }
            6 -> MediaUtils.reorderScreen(model, second as Action, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/** The scaffold's content: the rows in a lazy column, each dragged by a long press. */
class ListContentLambda(
    @JvmField val listState: LazyListState,
    @JvmField val uiState: State<Any?>,
    @JvmField val reorderState: ReorderableLazyListState,
    @JvmField val view: View
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val items = (uiState.value as ScreenUiState).items
        ReorderContent.list(padding, listState, items, reorderState, PaddingValues(Dp(16f)), composer)
    }
}

/** The padding around the title and each row (16 dp). */
object ReorderPadding {
    @JvmField
    val ROW: PaddingValues = PaddingValues(Dp(16f))
}
