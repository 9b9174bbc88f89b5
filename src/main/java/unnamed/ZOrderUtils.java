/*
 * Computes a traversal order for Compose semantics nodes through two mutually recursive methods.
 * collectMatching walks a subtree and gathers nodes that pass the predicates, but stops at
 * traversal groups. It orders a group's children separately through sortByZOrder and stores them
 * under the group id. sortByZOrder bands the gathered nodes into rows by overlapping vertical
 * window bounds, and hands the rows, each row's nodes and the flattened result to ArraysKt.v0 with
 * the static comparators. It then splices each group's stored children back in at the group's
 * place, picking the row comparator by layout direction.
 */
package unnamed;

import androidx.collection.IntObjectMap;
import androidx.collection.IntObjectMapKt;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.Pair;
import androidx.compose.ui.geometry.Rect;

public abstract class ZOrderUtils {

    /**
     * Built once: index 0 wraps SortOrders.l and index 1 wraps SortOrders.j, each inside two
     * NodeComparator layers, mode 3 then mode 4.
     */
    public static final Comparator[] comparators;
    public static final ResultReducer fallbackCache;

    static {
        Comparator[] result = new Comparator[2];
        SortOrders order;
        NodeComparator byKey;
        NodeComparator ascending;
        for (int i = 0; i < 2; ++i) {
            order = i == 0 ? SortOrders.l : SortOrders.j;
            byKey = new NodeComparator(order, (byte) 3);
            ascending = new NodeComparator(byKey, (byte) 4);
            result[i] = ascending;
        }
        comparators = result;
        fallbackCache = new ResultReducer((byte) 1);
    }

    /**
     * Depth-first walk that appends qualifying nodes to list and records each traversal group's
     * separately ordered children in groupChildren keyed by node id.
     */
    public static final void collectMatching(SemanticsNode node, ArrayList list, Function1 predicate, Function1 groupPredicate, MutableIntObjectMap groupChildren) {
        SemanticsConfiguration config = node.getUnmergedConfig$ui_release();
        SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getIsTraversalGroup();
        Object value = config.getOrElseNullable(key, () -> null);
        // A node without the traversal-group property counts as not a group.
        if (value == null) value = Boolean.FALSE;
        boolean isGroup = ((Boolean) value).booleanValue();
        // A node is kept only when predicate holds and it is either a traversal group or passes
        // groupPredicate. A group that fails predicate is left out of list, but its children are
        // still ordered and recorded below.
        if (isGroup || ((Boolean) groupPredicate.invoke(node))) {
            if (((Boolean) predicate.invoke(node))) {
                list.add(node);
            }
        }
        List sorted;
        // A group's children never join list directly. They are ordered on their own and stored
        // under the group's id for the caller to splice in, and nested groups recurse through
        // sortByZOrder again.
        if (isGroup) {
            sorted = node.getChildren$ui_release(!node.getMergingEnabled(), false, false);
            sorted = sortByZOrder(node, predicate, groupPredicate, sorted);
            groupChildren.set(node.getId(), sorted);
            return;
        }
        List children = node.getChildren$ui_release(!node.getMergingEnabled(), false, false);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            SemanticsNode child = (SemanticsNode) children.get(i);
            collectMatching(child, list, predicate, groupPredicate, groupChildren);
        }
    }

    /**
     * Builds a new list from the given siblings without changing the input list, using node only
     * for its layout direction.
     */
    public static final ArrayList sortByZOrder(SemanticsNode node, Function1 predicate, Function1 groupPredicate, List list) {
        IntObjectMap sharedFactory = IntObjectMapKt.emptyIntObjectMap();
        MutableIntObjectMap groupChildren = new MutableIntObjectMap();
        ArrayList collected = new ArrayList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            SemanticsNode child = (SemanticsNode) list.get(i);
            collectMatching(child, collected, predicate, groupPredicate, groupChildren);
        }

        // 1 for right-to-left layout, 0 otherwise. The comparator index below is rtl ^ 1, so
        // left-to-right picks comparators[1] and right-to-left picks comparators[0].
        int rtl = node.getLayoutInfo().getLayoutDirection() == LayoutDirection.Rtl ? 1 : 0;
        // Nodes whose vertical extents overlap are merged into one row
        ArrayList rows = new ArrayList(collected.size() / 2);
        int endX = collected.size() - 1;
        if (endX >= 0) {
            int startX = 0;
            while (true) {
                SemanticsNode current = (SemanticsNode) collected.get(startX);
                placed:
                {
                    // The first node always opens a new row. Each later node is tested against the
                    // existing rows in order and joins the first one it overlaps.
                    if (startX != 0) {
                        float top = current.getBoundsInWindow().getTop();
                        float currentEndY = current.getBoundsInWindow().getBottom();
                        // A node with no height, whose top is at or below its bottom, never joins
                        // a row and always starts its own.
                        boolean isEmpty = top >= currentEndY;
                        int lastRow = rows.size() - 1;
                        if (lastRow >= 0) {
                            int li = 0;
                            while (true) {
                                Rect rowRect = (Rect) (((Pair) rows.get(li)).getFirst());
                                float currentStartY = rowRect.getTop();
                                float entryStartX = rowRect.getBottom();
                                // Overlap means the larger top is above the smaller bottom. A row
                                // from 0 to 50 and a node from 40 to 80 give 40 < 50, so the node
                                // joins; a node from 60 to 80 gives 60 < 50, which is false, so it
                                // starts a new row.
                                if (!isEmpty && !(currentStartY >= entryStartX)
                                        && Math.max(top, currentStartY) < Math.min(currentEndY, entryStartX)) {
                                    // The row's band shrinks to the vertical intersection, so in
                                    // the example above it becomes 40 to 50, and later nodes must
                                    // overlap that narrower band. The left edge is clamped to at
                                    // least 0.
                                    Rect merged = new Rect(Math.max(rowRect.getLeft(), 0.0f), Math.max(rowRect.getTop(), top),
                                            Math.min(rowRect.getRight(), Float.POSITIVE_INFINITY), Math.min(entryStartX, currentEndY));
                                    rows.set(li, new Pair(merged, ((Pair) rows.get(li)).getSecond()));
                                    ((List) ((Pair) rows.get(li)).getSecond()).add(current);
                                    break placed;
                                }
                                if (li == lastRow) break;
                                li++;
                            }
                        }
                    }
                    Rect bounds = current.getBoundsInWindow();
                    rows.add(new Pair(bounds, ListFactory.b0(new SemanticsNode[]{current})));
                }
                if (startX == endX) break;
                startX++;
            }
        }
        // After the rows go to ArraysKt.v0 with SortOrders.m, each row's nodes go to it with the
        // direction-dependent comparator, and the row contents are concatenated in row order.
        ArraysKt.v0(rows, SortOrders.m);
        ArrayList newList = new ArrayList();
        Comparator rowComparator = comparators[rtl ^ 1];
        int size2 = rows.size();
        for (int i3 = 0; i3 < size2; i3++) {
            Pair row = (Pair) rows.get(i3);
            List b = (List) row.getSecond();
            ArraysKt.v0(b, rowComparator);
            Collection c = (Collection) row.getSecond();
            newList.addAll(c);
        }

        // The flattened list goes once more to ArraysKt.v0, this time with SortKeyComparator mode
        // 8.
        SortKeyComparator col = new SortKeyComparator((byte) 8);
        ArraysKt.v0(newList, col);
        int i2 = 0;
        SemanticsNode ni;

        // Expand each group node into its own sorted children
        while (i2 <= newList.size() - 1) {
            ni = (SemanticsNode) newList.get(i2);
            list = (List) groupChildren.get(ni.getId());
            if (list != null) {
                if (!(Boolean) groupPredicate.invoke(newList.get(i2))) {
                    newList.remove(i2);
                } else {
                    i2++;
                }
                newList.addAll(i2, list);
                i2 += list.size();
            }
            else i2++;
        }

        return newList;
    }
}
