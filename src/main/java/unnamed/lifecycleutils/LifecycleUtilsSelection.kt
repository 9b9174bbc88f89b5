// The text field mouse selection that LifecycleUtils.runCollectLoop runs (foundation's SelectionGestures
// mouseSelection with the text field selection manager's observer inlined): its observer, the manager the observer
// drives, and the served steps under the names the loop calls them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed.lifecycleutils

import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** PointerEvent.keyboardModifiers, packed as the event's meta state (bit 1 is shift, Android's META_SHIFT_ON). */
val PointerEvent.e: Int
    get() = keyboardModifiers.packedValue

/** The click count of the current press (foundation's ClicksCounter.clicks): 1, 2 for a double click, and so on. */
interface ClickCounter {
    val h: Int
}

/**
 * The text field selection manager as the mouse observer sees it: d is the field's state (null before the field is
 * laid out), t the previous raw drag offset, l the focus requester and l() the current value, o where the drag began,
 * i() whether the field is enabled and e(show) enters selection mode (showing the floating toolbar when show).
 */
interface cx4 {
    val d: TextFieldLayoutState?
    var t: Int
    val l: FocusRequester?
    fun l(): TextFieldValue
    var o: Offset
    fun i(): Boolean
    fun e(showFloatingToolbar: Boolean)
}

/** The text field's state: d() is its current layout result, or null before the first layout. */
interface TextFieldLayoutState {
    fun d(): Any?
}

/**
 * The mouse selection observer of a text field: k is its selection manager (a cx4), f(value, position, isStart,
 * adjustment) updates the selection for a press or drag at position and returns it (a TextRange's packed value),
 * e() ends the drag. i is set when a press selected by word or paragraph, with j the selection it made.
 */
interface SettingsFlow {
    val k: Any
    fun f(value: TextFieldValue, position: Offset, isStartOfSelection: Boolean, adjustment: SelectionAdjustment): Long
    fun e()
    var i: Boolean
    var j: TextRange?
}

/** TextFieldValue.annotatedString */
val TextFieldValue.a: AnnotatedString by TextFieldValue::annotatedString

/** AnnotatedString.text */
val AnnotatedString.i: String by AnnotatedString::text

/** FocusRequester.requestFocus */
object ce1 {
    @JvmStatic
    fun a(requester: FocusRequester) {
        requester.requestFocus()
    }
}

/** A TextRange from its packed value (start in the high 32 bits, end in the low). */
fun ky4(packed: Long): TextRange = TextRange(packed)

/** Ref.BooleanRef: a boolean that a lambda writes (its element as h). */
typealias an3 = kotlin.jvm.internal.Ref.BooleanRef

var kotlin.jvm.internal.Ref.BooleanRef.h: Boolean by kotlin.jvm.internal.Ref.BooleanRef::element

/** Whether the observer may follow a drag: the field is enabled, has text and is laid out. */
private fun SettingsFlow.canDrag(): Boolean {
    val manager = k as cx4
    if (!manager.i() || manager.l().a.i.isEmpty()) return false
    return manager.d?.d() != null
}

/**
 * The drag step of a shift press (kind 18, the observer's onExtendDrag): the selection is extended to the pointer
 * with no adjustment, and the change is consumed.
 */
class bv2(private val observer: SettingsFlow, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(change: Any?): Any? {
        when (kind.toInt()) {
            18 -> {
                change as PointerInputChange
                if (observer.canDrag()) {
                    observer.f((observer.k as cx4).l(), change.position, false, SelectionAdjustment.None)
                    change.consume()
                }
            }
            else -> throw IllegalStateException("bv2 kind $kind")
        }
        return Unit
    }
}

/**
 * The drag step of a plain press (kind 18, the observer's onDrag): the selection follows the pointer with the
 * press's adjustment, the change is consumed and consumed.h records that a drag was taken.
 */
class j2(
    private val observer: SettingsFlow,
    private val adjustment: SelectionAdjustment,
    private val consumed: kotlin.jvm.internal.Ref.BooleanRef,
    private val kind: Byte
) : (Any?) -> Any? {
    override fun invoke(change: Any?): Any? {
        when (kind.toInt()) {
            18 -> {
                change as PointerInputChange
                if (observer.canDrag()) {
                    observer.f((observer.k as cx4).l(), change.position, false, adjustment)
                    change.consume()
                    consumed.element = true
                }
            }
            else -> throw IllegalStateException("j2 kind $kind")
        }
        return Unit
    }
}
