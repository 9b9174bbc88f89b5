/*
 * Holds the suspend state for RecordPrefs.readCustomRecorderSize. invokeSuspend saves the resumed
 * value in lastResult, sets the sign bit of flags and calls the method again with itself as the
 * continuation.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ResumeContinuation2 extends ContinuationBase {
    public int label;
    public Object lastResult;
    public final RecordPrefs owner;
    public int flags;
    public CoroutineScope result;

    public ResumeContinuation2(RecordPrefs downloadsModel, ContinuationBase continuation2) {
        super(continuation2);
        this.owner = downloadsModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int resumeBit = -2147483648;
        this.lastResult = object;
        this.flags |= resumeBit;
        return this.owner.readCustomRecorderSize(null, this);
    }
}
