/*
 * Job base that forwards channel operations to the delegate zy. Most of the w50 methods pass
 * straight through to it, while cancellation both informs the delegate and cancels this job. r0
 * installs a single handler in a delegate field with compare-and-swap, and calls it at once when
 * the field already holds bz.q.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public abstract class JobDelegateBase extends e0 implements w50 {
    public final zy delegate;
    public JobDelegateBase(tl0 parentContext, zy delegate, boolean active, boolean preferParentJob) {
        super(parentContext, active, preferParentJob);
        this.delegate = delegate;
    }
    @Override
    public final void B(Throwable cause) {
        // The cast means cause must be a CancellationException. The delegate is called first with
        // true, and only then is this job cancelled through t.
        CancellationException c_cause = (CancellationException) cause;
        this.delegate.b(c_cause, true);
        this.t(c_cause);
    }
    @Override
    public Object c(Continuation continuation, Object value) {
        return this.delegate.c(continuation, value);
    }
    @Override
    public final void f(CancellationException cause) {
        // Does nothing once cancelled. A null cause is replaced by a new y22 built from G() and
        // this job.
        if (!this.isCancelled()) {
            B(cause != null ? cause : new y22(this.G(), null, this));
        }
    }
    @Override
    public boolean g(Throwable cause) {
        // Unlike B, passes false to the delegate and does not call t.
        return this.delegate.b(cause, false);
    }
    @Override
    public final vy iterator() {
        this.delegate.getClass();
        return new vy(this.delegate);
    }
    @Override
    public final Object j() {
        return this.delegate.j();
    }
    @Override
    public Object k(Object element) {
        return this.delegate.k(element);
    }
    @Override
    public final Object m(Continuation continuation) {
        return this.delegate.m(continuation);
    }
    @Override
    public final Object n(gb0 select) {
        this.delegate.getClass();
        return zy.E(this.delegate, select);
    }
    public final void r0(Function1 handler) {
        long offset;
        zy channel = this.delegate;
        channel.getClass();
        // First loop: try to swap null for the handler. On failure, re-read the field and retry
        // while it is still null, so a race that leaves it null does not lose the registration.
        do {
            if (op.a.compareAndSwapObject(channel, zy.s, null, handler)) {
                return;
            }
            offset = zy.s;
        } while (op.a.getObjectVolatile(channel, offset) == null);
        // Second loop, once the field is non-null. bz.q is swapped for bz.r and handler.v is
        // called with channel.p(), retrying if the swap loses. bz.r leads to gb.f's message, and
        // any other value goes to t11.f with a message.
        while (true) {
            Object current = op.a.getObjectVolatile(channel, offset);
            ej0 pendingMarker = bz.q;
            if (current == pendingMarker) {
                if (op.a.compareAndSwapObject(channel, zy.s, pendingMarker, bz.r)) {
                    handler.v(channel.p());
                    return;
                }
            } else {
                if (current != bz.r) {
                    t11.f(current, "Another handler is already registered: ");
                    return;
                } else {
                    gb.f("Another handler was already registered and successfully invoked");
                    return;
                }
            }
        }
    }
}
