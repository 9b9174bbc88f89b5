/*
 * Adapts a callback over ForwardingNode values: invoke casts its argument, makes it forward to the
 * node fixed at construction, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ActionForwarder implements ValueCallback {
    public final byte kind;
    public final ForwardingNode target;

    public ActionForwarder(ForwardingNode node, byte b) {
        this.kind = b;
        this.target = node;
    }

    @Override
    public final Object invoke(Object obj) {
        ForwardingNode node = (ForwardingNode) obj;
        // Both branches make the same call, so kind does not change the result.
        switch (this.kind) {
            case 0:
                node.forward(this.target);
                break;
            default:
                node.forward(this.target);
                break;
        }
        return Unit.INSTANCE;
    }
}
