/*
 * Resumption state for StreamerActivity2.startFlow: it holds the latest result, a label and two
 * StreamerActivity2 slots, and re-enters startFlow with itself when resumed.
 */
package unnamed;

public final class SuspendContinuation12 extends ContinuationBase {
    public int label;
    public Object result;
    public StreamerActivity2 stateOne;
    public StreamerActivity2 stateTwo;

    public final StreamerActivity2 outer;

    public SuspendContinuation12(StreamerActivity2 outer, ContinuationBase continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit makes label read as a negative int inside startFlow.
        this.label |= 0x80000000;
        Object obj = StreamerActivity2.startFlow(this.outer, this);
        return obj;
    }
}
