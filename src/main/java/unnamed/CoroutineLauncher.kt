package unnamed

import androidx.compose.foundation.layout.WindowInsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/** kotlinx.coroutines' builders that the code calls under this name, each handing on to the served function. */
object CoroutineLauncher {
    /** launch with the defaults for the arguments whose mask bit is set: bit 1 the context, bit 2 the start. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<Any?, Any?, Any?>, mask: Int): Job =
        launchTask(scope, if (mask and 1 != 0) EmptyCoroutineContext else context!!, if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!, block)

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    /** launch of a suspend lambda of the scope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchTask(scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext,
                   start: CoroutineStart = CoroutineStart.DEFAULT, block: Function2<Any?, Any?, Any?>): Job =
        scope.launch(context, start, block as suspend CoroutineScope.() -> Unit)

    /** The suspend lambda of the receiver made a coroutine that completes the completion, not started yet. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun q(receiver: Any?, completion: Any?, block: Function2<Any?, Any?, Any?>): Continuation<Unit> =
        (block as suspend Any?.() -> Unit).createCoroutineUnintercepted(receiver, completion as Continuation<Unit>)

    /** Window insets of zero on every side (Compose's WindowInsets(0, 0, 0, 0)), which the insets nodes start from. */
    @JvmField
    val EMPTY: WindowInsets = WindowInsets(0, 0, 0, 0)
}
