/*
 * Delegating node that hands its ListenerHost to the delegation chain on attach, but only if that
 * host's node is not already attached, and takes it back on detach.
 */
package unnamed;

public final class ConditionalNodeHolder extends ChildHolderNode {
    public ListenerHost listener;

    @Override // unnamed.ChildHolderNode
    public final void onAttach() {
        ListenerHost listener = this.listener;
        // A host that is already attached elsewhere is dropped rather than delegated twice. After
        // that, onDetach sees null and skips undelegate.
        if (listener == null || listener.getNode().isAttached()) {
            listener = null;
        } else {
            delegate(listener);
        }
        this.listener = listener;
    }

    @Override // unnamed.ChildHolderNode
    public final void onDetach() {
        ListenerHost listener = this.listener;
        if (listener != null) {
            undelegate(listener);
        }
    }
}
