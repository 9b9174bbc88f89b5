package unnamed;

import kotlin.Unit;

public final class ChannelCloser2 implements Releasable {
    public final ViewEvent this$0;
    public final ChannelSink channel;

    public ChannelCloser2(ViewEvent viewEvent) {
        this.this$0 = viewEvent;
        this.channel = ListFactory.create(0, 7, null);
    }

    @Override
    public final void close() {
        this.channel.send(Unit.INSTANCE);
    }
}
