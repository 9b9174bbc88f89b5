package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Orders semantics nodes into rows by vertical overlap, then within each row by layout direction.
 * Group nodes are expanded into their own sorted children.
 */
public abstract class ZOrderUtils {

    public static final Comparator[] comparators;
    public static final ResultReducer fallbackCache;

    static {
        // Index 0 wraps SortOrders.l and index 1 wraps SortOrders.j. sortByZOrder picks
        // comparators[rtl ^ 1], so right-to-left layouts use index 0 and left-to-right layouts use
        // index 1.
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
     * A missing ParameterName.n value counts as false. A node is added when predicate holds and it
     * is either a group or passes groupPredicate; groupPredicate is never called for groups. A
     * group's descendants are not added to list. They are sorted separately and stored in
     * groupChildren under node.f.
     */
    public static final void collectMatching(SemanticsNode node, ArrayList list, Predicate predicate, Predicate groupPredicate, NodeFactory groupChildren) {
        ParameterBlock config = node.d;
        ParameterKey key = ParameterName.n;
        Object value = config.h.g(key);
        if (value == null) value = Boolean.FALSE;
        boolean isGroup = ((Boolean) value).booleanValue();
        if (isGroup || ((Boolean) groupPredicate.v(node))) {
            if (((Boolean) predicate.v(node))) {
                list.add(node);
            }
        }
        List sorted;
        if (isGroup) {
            sorted = SemanticsNode.j(7, node);
            sorted = sortByZOrder(node, predicate, groupPredicate, sorted);
            groupChildren.h(node.f, sorted);
            return;
        }
        List children = SemanticsNode.j(7, node);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            SemanticsNode child = (SemanticsNode) children.get(i);
            collectMatching(child, list, predicate, groupPredicate, groupChildren);
        }
    }

    public static final ArrayList sortByZOrder(SemanticsNode node, Predicate predicate, Predicate groupPredicate, List list) {
        NodeFactory sharedFactory = EasingDefaults.a;
        NodeFactory groupChildren = new NodeFactory();
        ArrayList collected = new ArrayList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            SemanticsNode child = (SemanticsNode) list.get(i);
            collectMatching(child, collected, predicate, groupPredicate, groupChildren);
        }

        int rtl = node.c.G == LayoutDirection.Rtl ? 1 : 0;
        // Nodes whose vertical extents overlap are merged into one row
        ArrayList rows = new ArrayList(collected.size() / 2);
        int endX = collected.size() - 1;
        if (endX >= 0) {
            int startX = 0;
            while (true) {
                SemanticsNode current = (SemanticsNode) collected.get(startX);
                placed:
                {
                    if (startX != 0) {
                        float top = current.h().b;
                        float currentEndY = current.h().d;
                        boolean isEmpty = top >= currentEndY;
                        int lastRow = rows.size() - 1;
                        if (lastRow >= 0) {
                            int li = 0;
                            while (true) {
                                CropRect rowRect = (CropRect) (((KeyValuePair) rows.get(li)).h);
                                float currentStartY = rowRect.b;
                                float entryStartX = rowRect.d;
                                // The first node always starts a row. A later node joins the first
                                // row whose band overlaps its own, and the band then narrows to
                                // the overlap. Example: row 20..50 and node 10..30 leave 20..30,
                                // which later nodes must overlap. A node with top >= bottom never
                                // joins a row and gets its own.
                                if (!isEmpty && !(currentStartY >= entryStartX)
                                        && Math.max(top, currentStartY) < Math.min(currentEndY, entryStartX)) {
                                    CropRect merged = new CropRect(Math.max(rowRect.a, 0.0f), Math.max(rowRect.b, top),
                                            Math.min(rowRect.c, Float.POSITIVE_INFINITY), Math.min(entryStartX, currentEndY));
                                    rows.set(li, new KeyValuePair(merged, ((KeyValuePair) rows.get(li)).i));
                                    ((List) ((KeyValuePair) rows.get(li)).i).add(current);
                                    break placed;
                                }
                                if (li == lastRow) break;
                                li++;
                            }
                        }
                    }
                    CropRect bounds = current.h();
                    rows.add(new KeyValuePair(bounds, ListFactory.b0(new SemanticsNode[]{current})));
                }
                if (startX == endX) break;
                startX++;
            }
        }
        ArraysKt.v0(rows, SortOrders.m);
        ArrayList newList = new ArrayList();
        Comparator rowComparator = comparators[rtl ^ 1];
        int size2 = rows.size();
        for (int i3 = 0; i3 < size2; i3++) {
            KeyValuePair row = (KeyValuePair) rows.get(i3);
            List b = (List) row.i;
            ArraysKt.v0(b, rowComparator);
            Collection c = (Collection) row.i;
            newList.addAll(c);
        }

        SortKeyComparator col = new SortKeyComparator((byte) 8);
        ArraysKt.v0(newList, col);
        int i2 = 0;
        SemanticsNode ni;

        // Expand each group node into its own sorted children
        while (i2 <= newList.size() - 1) {
            ni = (SemanticsNode) newList.get(i2);
            list = (List) groupChildren.b(ni.f);
            if (list != null) {
                // A group rejected by groupPredicate is removed, and its children take its slot;
                // otherwise the children follow it. i2 then skips past them, so inserted children
                // are not expanded again. Example: [A, G, B], where G holds [x, y] and is
                // rejected, becomes [A, x, y, B].
                if (!(Boolean) groupPredicate.v(newList.get(i2))) {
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
