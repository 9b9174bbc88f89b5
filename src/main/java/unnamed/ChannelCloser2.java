/*
 * Releasable whose close sends a Unit signal through trySend into a channel it creates when
 * constructed, once per close call.
 */
package unnamed;

import kotlin.Unit;

public final class ChannelCloser2 implements Releasable {
    public final ChannelCloser this$0;
    public final TaskChannel channel;

    public ChannelCloser2(ChannelCloser viewEvent) {
        this.this$0 = viewEvent;
        this.channel = ListFactory.createChannel(0, 7, null);
    }

    @Override
    public final void close() {
        this.channel.trySend(Unit.INSTANCE);
    }
}
