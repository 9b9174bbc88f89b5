/*
 * Holds the suspended state of owner.startStream between resumptions. invokeSuspend stores the
 * resumed value in result and calls startStream again with this same object.
 */
package unnamed;

import java.util.List;

public final class ListSuspendContinuation extends ContinuationBase {
	public final BaseStreamerService owner;
	/**
	 * invokeSuspend only ORs in the top bit and leaves any lower bits as they were.
	 */
	public int stateFlags;
	public Object result;
	public List items;

	public ListSuspendContinuation(BaseStreamerService baseStreamerService, ContinuationBase continuation) {
		super(continuation);
		this.owner = baseStreamerService;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Marks the continuation as resumed before re-entering the suspending call
		this.stateFlags |= Integer.MIN_VALUE;
		return this.owner.startStream(this);
	}
}
