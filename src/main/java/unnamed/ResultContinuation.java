/*
 * Continuation for StreamerActivity2.collectSettings that keeps three maps, a key name and a
 * pending value across suspension. Resuming stores the result, sets the sign bit of stateBits, and
 * calls collectSettings again with itself.
 */
package unnamed;

import java.util.Map;

public final class ResultContinuation extends ContinuationBase {
    public Map cacheB;
    public Map cacheA;

    public Map cacheC;
    public String keyName;

    public Object result;
    public Object pendingValue;

    public int stateBits;

    public final StreamerActivity2 owner;

    public ResultContinuation(StreamerActivity2 owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.collectSettings(this);
    }
}
