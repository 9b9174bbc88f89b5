/*
 * A saved frame for the suspending ConnectionUpdater.run, whose fields hold its locals across
 * suspension points. invokeSuspend stores the resumed value and sets the sign bit of label to mark
 * a resumption. It then calls run again with this frame, which restores its state from these
 * fields rather than from the null argument.
 */
package unnamed;

public final class ConnectionRunContinuation extends ContinuationBase {
    public ConnectionSource source;
    public int count;
    public int index;
    public String key;
    public RetryCounter ref;
    public Object result;
    public long startTime;
    public final ConnectionUpdater owner;
    public StreamItem item;
    public PayloadHolder value;
    public long endTime;
    public Object extra;
    public int step;
    public int label;

    public ConnectionRunContinuation(ConnectionUpdater connectionUpdater, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = connectionUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
