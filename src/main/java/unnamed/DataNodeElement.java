/*
 * A modifier element that carries a PaddingValues into a DataNode. create makes a node with the
 * value, update overwrites the value on an existing node, and equals and hashCode compare only the
 * padding.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

final class DataNodeElement extends ModifierNodeElement2 {
    public final PaddingValues value;

    public DataNodeElement(final PaddingValues value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        // Any object that is not a DataNodeElement becomes null here, so equals returns false for
        // it.
        final DataNodeElement dataNodeElement = (DataNodeElement)((o instanceof DataNodeElement) ? o : null);
        return dataNodeElement != null && RuntimeChecks.areEqual(this.value, dataNodeElement.value);
    }

    @Override
    public final ModifierNode create() {
        final DataNode dataNode = new DataNode();
        dataNode.value = this.value;
        return (ModifierNode)dataNode;
    }

    @Override
    public final void update(final ModifierNode modifierNode) {
        ((DataNode)modifierNode).value = this.value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
