/*
 * Holds the suspended state of owner.handleEvent. invokeSuspend stores the resumed value in result
 * and calls handleEvent again, with null as the first argument and this object as the second.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationBase {
	public final StreamerSettings owner;
	public int stateFlags;
	public Object result;
	public UiAndUriUtils delegate;

	public SuspendContinuation5(StreamerSettings streamerSettings, ContinuationBase continuation) {
		super(continuation);
		this.owner = streamerSettings;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Marks the continuation as resumed before re-entering the suspending call
		this.stateFlags |= Integer.MIN_VALUE;
		return this.owner.handleEvent(null, this);
	}
}
