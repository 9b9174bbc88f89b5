package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlin.Unit;

/** Collection and channel factories. */
public final class ListFactory {
    private ListFactory() {
    }

    /** Channel(capacity); mask bit 2 leaves the overflow policy at SUSPEND, bit 4 leaves out onUndeliveredElement. */
    public static <E> TaskChannel<E> createChannel(int capacity, int mask, kotlin.jvm.functions.Function1<? super E, kotlin.Unit> onUndeliveredElement) {
        return new TaskChannel<>(ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, (mask & 4) != 0 ? null : onUndeliveredElement));
    }
}
