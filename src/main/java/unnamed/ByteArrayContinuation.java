/*
 * Resume frame for ByteChannels.readInto: when resumed it stores the incoming value and calls
 * readInto again with itself as the continuation.
 */
package unnamed;

import io.ktor.utils.io.ByteReadChannel;
import kotlin.coroutines.Continuation;

public final class ByteArrayContinuation extends ContinuationBase {
    public ByteReadChannel owner;
    public byte[] bytes;
    public int offset;
    public int length;
    public int index;
    public Object value;
    public int flags;

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit of flags marks this frame as resumed, so readInto continues from the state
        // kept in these fields rather than starting over.
        this.flags |= Integer.MIN_VALUE;
        return ByteChannels.readInto(null, null, 0, 0, this);
    }

    public ByteArrayContinuation(Continuation continuation) {
        super(continuation);
    }
}
