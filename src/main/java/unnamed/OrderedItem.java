// An entry that SortKeyComparator kind 7 orders by ascending order (no other file names it).
package unnamed;

public final class OrderedItem {
    public final int order;

    public OrderedItem(int order) {
        this.order = order;
    }
}
