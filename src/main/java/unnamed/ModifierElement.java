/*
 * Element that holds a key, a MutableState scope and a DelegatingState callbacks set, and creates
 * or refreshes NodeImpl nodes from them. create builds a new node from all three values, and
 * update copies all three onto an existing node. Equality and hashing use only key and scope, so
 * two elements that differ only in callbacks compare equal.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

final class ModifierElement<S> extends ModifierNodeElement2 {
    public final ModifierKey key;
    public final MutableState scope;
    public final DelegatingState callbacks;

    public ModifierElement(ModifierKey key, MutableState scope, DelegatingState callbacks) {
        this.key = key;
        this.scope = scope;
        this.callbacks = callbacks;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ModifierElement)) {
            return false;
        }

        ModifierElement element = (ModifierElement) other;

        if (!EqualityUtils.areEqual(element.key, this.key)) {
            return false;
        }

        // scope is compared with equals directly, so it must not be null, here or in hashCode.
        if (!element.scope.equals(this.scope)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        ModifierKey key = this.key;

        int keyHash;
        if (key != null) {
            keyHash = key.hashCode();
        } else {
            keyHash = 0;
        }

        // Mixes key (0 when null) and scope with factor 31, matching equals.
        return this.scope.hashCode() + keyHash * 31;
    }

    @Override
    public final ModifierNode create() {
        return new NodeImpl(this.key, this.scope, this.callbacks);
    }

    @Override
    public final void update(ModifierNode node) {
        // Throws ClassCastException if the node is not a NodeImpl.
        NodeImpl realNode = (NodeImpl) node;

        // update state of the node
        realNode.scope = this.scope;
        realNode.callbacks = this.callbacks;
        realNode.key = this.key;
    }
}
