// Names ScopedJobContinuation.kt uses, imported by name: the hook and scope its two variants run against (named by
// the members the variants call), and the context switch, handing on to the served kotlinx.coroutines withContext.
package unnamed.scopedjobcontinuation

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import unnamed.callSuspending

/** A suspend step in the decompiled shape: run on the caller's continuation, its result or COROUTINE_SUSPENDED. */
fun interface SuspendHook {
    fun run(completion: Continuation<*>): Any?
}

/** A scope that can be closed once; its work runs in context. */
interface ClosableScope {
    val closed: AtomicBoolean
    val context: CoroutineContext
}

/** withContext on the caller's continuation, as the decompiled state machine calls it. */
object ContextSwitcher {
    @JvmStatic
    fun switchTo(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, completion: Continuation<*>): Any? =
        callSuspending(completion) { withContext(context, block) }
}
