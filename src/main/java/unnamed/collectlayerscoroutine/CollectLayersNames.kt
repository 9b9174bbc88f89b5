// Names that CollectLayersCoroutine (pointer-input lambdas) uses, each handing on to Compose's served pointer input
// and Kotlin's function types.
package unnamed.collectlayerscoroutine

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import unnamed.PointerWaits

/** The callback run once the event is consumed (a Function0; close is its invoke). */
typealias CacheSettings = Function0<Any?>

fun Function0<Any?>.close(): Any? = invoke()

/** The callback told a flag for every event (a Function1; onValue is its invoke). */
typealias StateListener = Function1<Any?, Any?>

fun Function1<Any?, Any?>.onValue(value: Any?): Any? = invoke(value)

/** awaitPointerEvent(pass) for code that carries its continuation itself. */
fun AwaitPointerEventScope.invoke(pass: PointerEventPass, sk: Continuation<*>): Any? =
    PointerWaits.awaitEvent(this, pass, sk)

/** The event's pointer changes. */
val PointerEvent.pointers: List<PointerInputChange> get() = changes

/** consume(): marks the change consumed, so later handlers skip it. */
fun PointerInputChange.cancel() = consume()

object PointerEventUtils {
    /** True when no pointer of the event is still pressed (every change is up). */
    @JvmStatic
    fun allReleased(event: PointerEvent): Boolean = event.changes.all { !it.pressed }
}
