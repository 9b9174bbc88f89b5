// Holder of the byte-channel read that ByteArrayContinuation re-enters, handing on to Ktor's served ByteReadChannel operation.
package unnamed;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteReadChannelOperationsKt;
import kotlin.coroutines.Continuation;

public final class ByteChannels {
    private ByteChannels() {
    }

    /** Reads up to length bytes into bytes at offset once content is there (readAvailable); -1 once closed. */
    public static Object readInto(ByteReadChannel channel, byte[] bytes, int offset, int length, Continuation continuation) {
        return ByteReadChannelOperationsKt.readAvailable(channel, bytes, offset, length, continuation);
    }
}
