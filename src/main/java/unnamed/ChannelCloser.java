// Session of one shown text context menu: close() ends it, completing the channel that the menu's opener waits on.
package unnamed;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class ChannelCloser {
    public final Channel channel = ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);

    /** Ends the menu session; closing twice does nothing. */
    public final void close() {
        channel.close(null);
    }
}
