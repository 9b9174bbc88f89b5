/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and re-enters
 * StreamerHelpers.readByteChannel with itself and a null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends tk0 {
	public Object result;
	public int label;

	@Override
	public final Object H(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return StreamerHelpers.readByteChannel(null, this);
	}

	public SuspendingContinuation(Continuation continuation) {
		super(continuation);
	}
}
