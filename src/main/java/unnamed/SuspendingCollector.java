package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.Channel;

/** Coroutine body (kind 0) that drains a channel of queued jobs, running each in turn (SuspendingCollectorKt). */
public final class SuspendingCollector extends OneStepLambda {
    public final Channel channel;

    public SuspendingCollector(Channel channel, Continuation continuation, byte kind) {
        super(continuation, kind);
        this.channel = channel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuspendingCollector(this.channel, completion, this.kind);
    }

    @Override
    protected Object step() {
        return SuspendingCollectorKt.SuspendingCollector(this.channel, this);
    }
}
