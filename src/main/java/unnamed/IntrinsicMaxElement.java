/*
 * Stateless modifier element: every instance equals every other. create builds a node with
 * IntrinsicSize.Max and enforceBounds set to true, and update sets those same two values again.
 */
package unnamed;

import androidx.compose.foundation.layout.IntrinsicSize;

final class IntrinsicMaxElement extends ModifierNodeElement2 {
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        IntrinsicMaxElement o = other instanceof IntrinsicMaxElement ? (IntrinsicMaxElement) other : null;
        return o != null;
    }

    @Override
    public ModifierNode create() {
        MaxIntrinsicNode v = new MaxIntrinsicNode((byte) 0);

        v.size = IntrinsicSize.Max;
        v.enforceBounds = true;
        return v;
    }

    @Override
    public void update(ModifierNode node) {
        MaxIntrinsicNode v = (MaxIntrinsicNode) node;
        v.size = IntrinsicSize.Max;
        v.enforceBounds = true;
    }

    @Override
    public int hashCode() {
        // Built only from constants, so all instances hash alike, as the always-equal equals
        // requires.
        int result = IntrinsicSize.Max.hashCode();
        result = 31 * result + Boolean.hashCode(true);
        return result;
    }

    public IntrinsicMaxElement() {
    }
}
