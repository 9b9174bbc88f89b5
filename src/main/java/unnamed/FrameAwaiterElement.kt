/*
 * Waits for a display frame on behalf of coroutines and exposes itself as Compose's frame clock
 * within a coroutine context. The constructor used fixes one of three strategies. Kind 0 posts a
 * Choreographer frame callback, either batched through a shared FrameExecutor or posted directly.
 * Kind 1 registers a pending callback with its own CallbackRegistry. Kind 2 waits on a Latch and
 * then delegates to the wrapped element. withFrameNanos routes through awaitNextFrame, and the
 * context-element methods hand off to Painter helpers.
 */
package unnamed

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameAwaiterElement : MonotonicFrameClock {

    /**
     * Picks the branch for awaitNextFrame and is never reassigned after construction. Any value
     * other than 0 or 1 takes the latch path, and only 2 is ever set.
     */
    val kind: Byte
    val source: Any
    val state: Any


    // kind=0: source is a Choreographer, state its FrameExecutor
    // kind=1: source is an ActionSupplier, state a CallbackRegistry
    // kind=2: source is the wrapped FrameAwaiterElement, state a Latch

    constructor(choreographer: Choreographer, frameExecutor: FrameExecutor) {
        // Frames are batched through frameExecutor only while frameExecutor.choreographer equals
        // this choreographer; otherwise each awaiter posts its own callback.
        kind = 0
        source = choreographer
        state = frameExecutor
    }

    constructor(supplier: ActionSupplier) {
        kind = 1
        source = supplier
        // Each element built this way gets a registry of its own, so registrations are not shared
        // between elements.
        state = CallbackRegistry(0.toByte())
    }

    constructor(delegate: FrameAwaiterElement) {
        kind = 2
        source = delegate
        // Each wrapping element owns a separate latch, so opening one does not release waiters of
        // another.
        state = Latch()
    }

    /**
     * Suspends until the code holding the continuation resumes it; the result is whatever value
     * that code passes. In every branch, cancellation undoes the registration it made.
     */
    suspend fun awaitNextFrame(callback: ValueCallback): Any? = when (kind.toInt()) {
        0 -> { // Choreographer frame callback
            val choreographer = source as Choreographer
            val frameExecutor = state as FrameExecutor

            suspendCancellableCoroutine<Any?> { cont ->
                val frameCallback: Choreographer.FrameCallback = FrameCallbackForwarder(Presenter.of(cont), this, callback)
                // The shared-executor path lets several awaiters in one frame share a single
                // Choreographer callback.
                if (frameExecutor.choreographer == choreographer) {
                    synchronized(frameExecutor.lock) {
                        frameExecutor.pendingTasks.add(frameCallback)
                        // frameScheduled stops duplicate posts while it stays set. For example,
                        // three awaiters arriving before the frame add three tasks but post
                        // handlerCallback only once.
                        if (!frameExecutor.frameScheduled) {
                            frameExecutor.frameScheduled = true
                            frameExecutor.choreographer.postFrameCallback(frameExecutor.handlerCallback)
                        }
                    }
                    // Cancellation removes only this task. The handlerCallback that is already
                    // posted stays scheduled for the other tasks.
                    cont.invokeOnCancellation {
                        synchronized(frameExecutor.lock) {
                            frameExecutor.pendingTasks.remove(frameCallback)
                        }
                    }
                } else {
                    // Without the shared executor, each awaiter costs one Choreographer callback,
                    // which is removed if the coroutine is cancelled first.
                    choreographer.postFrameCallback(frameCallback)
                    cont.invokeOnCancellation {
                        choreographer.removeFrameCallback(frameCallback)
                    }
                }
            }
        }
        1 -> { // registered with the callback registry
            suspendCancellableCoroutine<Any?> { cont ->
                val registry = state as CallbackRegistry
                val pending = PendingCallback().apply {
                    continuation = cont
                    onFrame = callback
                }

                // The returned handle is the only way to withdraw the registration, which is why
                // the cancellation handler keeps it.
                val handle = registry.register(pending, source as ActionSupplier)

                cont.invokeOnCancellation { handle.cancel() }
            }
        }
        else -> { // waits for the latch, then forwards to the wrapped element
            // Once the latch reads as open, no suspension happens and the call goes straight to
            // the wrapped element's awaitNextFrame.
            val latch = state as Latch
            var isOpen = false
            // isOpen is read under the same lock that guards the waiters list.
            synchronized(latch.lock) {
                isOpen = latch.isOpen
            }
            if (!isOpen) {
                // Suspends until other code resumes the continuation stored in latch.waiters.
                // Removal on cancellation keeps cancelled waiters out of that list.
                suspendCancellableCoroutine<Unit> { cont ->
                    synchronized(latch.lock) {
                        latch.waiters.add(cont)
                    }
                    cont.invokeOnCancellation {
                        synchronized(latch.lock) {
                            latch.waiters.remove(cont)
                        }
                    }
                }
            }
            (source as FrameAwaiterElement).awaitNextFrame(callback)
        }
    }

    /**
     * All three kinds report the same key, so a context lookup by that key finds this element
     * whichever kind it is.
     */
    override val key: CoroutineContext.Key<*>
        get() = CoroutineScopes.clockKey

    /**
     * Every kind folds in only this single element, so all the branches are identical.
     */
    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R,
    ): R = when (kind.toInt()) {
        0 -> operation(initial, this)
        1 -> operation(initial, this)
        else -> operation(initial, this)
    }

    /**
     * As in fold, the kind branches here and in minusKey and plus all make the same Painter call.
     */
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = when (kind.toInt()) {
        0 -> Painter.getElement(this, key)
        1 -> Painter.getElement(this, key)
        else -> Painter.getElement(this, key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = when (kind.toInt()) {
        0 -> Painter.minusElementKey(this, key)
        1 -> Painter.minusElementKey(this, key)
        else -> Painter.minusElementKey(this, key)
    }

    override operator fun plus(context: CoroutineContext): CoroutineContext = when (kind.toInt()) {
        0 -> Painter.plusContext(this, context)
        1 -> Painter.plusContext(this, context)
        else -> Painter.plusContext(this, context)
    }

    /** Compose's frame clock call: runs [onFrame] with the next frame's time, the way awaitNextFrame does. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
        awaitNextFrame(ValueCallback { onFrame(it as Long) }) as R
}
