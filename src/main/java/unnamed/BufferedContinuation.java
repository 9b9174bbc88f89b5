/*
 * Holds the suspended state of readSuspending: source channel, buffer, resume label and result.
 * Resuming stores the result, sets the label's top bit and re-enters readSuspending with this
 * frame.
 */
package unnamed;

import io.ktor.utils.io.ByteReadChannel;
import java.nio.ByteBuffer;
import kotlin.coroutines.Continuation;

public final class BufferedContinuation extends ContinuationBase {
    public ByteReadChannel source;
    public ByteBuffer buffer;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ComposableLambdaFactory.readSuspending(null, null, this);
    }

    public BufferedContinuation(Continuation continuation2) {
        super(continuation2);
    }
}
