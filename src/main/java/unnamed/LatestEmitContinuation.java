// Continuation of ConnectionFlow's collect-latest branch (tag 0): it keeps the value while the previous job is joined.
package unnamed;

import kotlin.coroutines.Continuation;

public final class LatestEmitContinuation extends EmitContinuation {
    public LatestEmitContinuation(ConnectionFlow owner, Continuation completion) {
        super(owner, completion);
    }
}
