package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The dispatcher for blocking work: hands every task on to Dispatchers.IO. */
object IoDispatcher2 : CoroutineDispatcher() {
    @JvmField
    val IO: CoroutineDispatcher = Dispatchers.IO

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = Dispatchers.IO.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.IO.dispatch(context, block)
}
