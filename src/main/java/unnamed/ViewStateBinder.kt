/*
 * Ties a view to state through a coroutine scope whose context comes from the delegate scope.
 * bindState builds a callback block from the posted action, this binder and a shared state
 * reference, then hands it to ButtonRenderer.runScoped.
 */
package unnamed

import android.view.View

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import unnamed.connectionflow.ExecutionContext

class ViewStateBinder(
    private val view: View,
    private val owner: Provider,
    private val delegate: CoroutineScope
) : CoroutineScope {

    /**
     * Starts empty and is passed to each callback block that bindState builds.
     */
    private val stateRef: AtomicReference<Any?> = AtomicReference(null)

    override val coroutineContext: ExecutionContext
        get() = delegate.coroutineContext

    public suspend fun bindState(pb: PostedAction) {
        val bindWindow = BindWindow9(pb, this, 3)

        val consumer = ScopedConsumer(this, null, 2)

        ButtonRenderer.runScoped(
            BindStateCallbackBlock(
                bindWindow,
                stateRef,
                consumer,
                null,
                5
            )
        )
        Unreachable.fail()
    }
}
