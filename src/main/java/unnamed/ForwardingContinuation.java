/*
 * Keeps the suspension state for FlowLoader.load: resuming stores the result, sets the top bit of
 * label and calls load again with this object.
 */
package unnamed;

public final class ForwardingContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final FlowLoader this$0;

    public ForwardingContinuation(FlowLoader loader, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
