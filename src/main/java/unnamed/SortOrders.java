// The orders the accessibility traversal sorts semantics nodes by (copies of Compose's private bounds comparators):
// l = right-to-left bounds, j = left-to-right bounds, m = rows (Pair of row bounds and nodes) by top, then bottom.
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.SemanticsNode;

import java.util.Comparator;

import kotlin.Pair;

public final class SortOrders implements Comparator {
    public static final SortOrders l = new SortOrders((byte) 0);
    public static final SortOrders j = new SortOrders((byte) 1);
    public static final SortOrders m = new SortOrders((byte) 2);

    public final byte kind;

    public SortOrders(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 0: {
                Rect a = ((SemanticsNode) first).getBoundsInWindow();
                Rect b = ((SemanticsNode) second).getBoundsInWindow();
                // Right edges in descending order so nodes run right to left; rows still top to bottom.
                int r = Float.compare(b.getRight(), a.getRight());
                if (r != 0) return r;
                r = Float.compare(a.getTop(), b.getTop());
                if (r != 0) return r;
                r = Float.compare(a.getBottom(), b.getBottom());
                if (r != 0) return r;
                return Float.compare(b.getLeft(), a.getLeft());
            }
            case 1: {
                Rect a = ((SemanticsNode) first).getBoundsInWindow();
                Rect b = ((SemanticsNode) second).getBoundsInWindow();
                int r = Float.compare(a.getLeft(), b.getLeft());
                if (r != 0) return r;
                r = Float.compare(a.getTop(), b.getTop());
                if (r != 0) return r;
                r = Float.compare(a.getBottom(), b.getBottom());
                if (r != 0) return r;
                return Float.compare(a.getRight(), b.getRight());
            }
            default: {
                Rect a = (Rect) ((Pair) first).getFirst();
                Rect b = (Rect) ((Pair) second).getFirst();
                int r = Float.compare(a.getTop(), b.getTop());
                if (r != 0) return r;
                return Float.compare(a.getBottom(), b.getBottom());
            }
        }
    }
}
