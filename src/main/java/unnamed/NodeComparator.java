// A semantics-node order that breaks ties of a base order: kind 3 by the layout nodes' z-order (LayoutNode's
// ZComparator, SortKeyComparator kind 6), kind 4 by semantics id.
package unnamed;

import androidx.compose.ui.semantics.SemanticsNode;

import java.util.Comparator;

public final class NodeComparator implements Comparator {
    private static final Comparator Z_ORDER = new SortKeyComparator((byte) 6);

    public final Comparator base;
    public final byte kind;

    public NodeComparator(Comparator base, byte kind) {
        this.base = base;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        int r = base.compare(first, second);
        if (r != 0) return r;
        SemanticsNode a = (SemanticsNode) first;
        SemanticsNode b = (SemanticsNode) second;
        if (kind == 3) {
            return Z_ORDER.compare(a.getLayoutNode$ui_release(), b.getLayoutNode$ui_release());
        }
        return Integer.compare(a.getId(), b.getId());
    }
}
