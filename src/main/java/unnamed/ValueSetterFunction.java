/*
 * Callback whose behavior is chosen by a kind byte. Kind 0 passes a TreeNode into target's state
 * and then on to next; any other kind registers next with target.
 */
package unnamed;

import kotlin.Unit;

public final class ValueSetterFunction implements ValueCallback {
    public final byte kind;
    public final FrameConsumer target;
    public final ValueCallback next;

    public ValueSetterFunction(FrameConsumer targetList, ValueCallback coroutineContinuation, byte kind) {
        this.kind = kind;
        this.target = targetList;
        this.next = coroutineContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
        case 0: {
            // Either target or next may be null here; each is skipped when absent.
            TreeNode treeInfo = (TreeNode) obj;
            if (this.target != null) {
                this.target.state.setValue(treeInfo);
            }
            if (this.next != null) {
                this.next.invoke(treeInfo);
            }
            return Unit.INSTANCE;
        }
        default: {
            ActivityResult targetFrame = (ActivityResult) obj;
            FrameConsumer targetList = this.target;
            ValueCallback coroutineContinuation = this.next;
            // This branch needs a non-null target. After adding next to target.callbacks, it
            // returns a new FrameConsumerAction over the same target and next.
            targetList.callbacks.add(coroutineContinuation);
            return new FrameConsumerAction(this.target, this.next, (byte) 5);
        }}
    }

}
