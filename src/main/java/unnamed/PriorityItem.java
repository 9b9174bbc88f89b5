// An entry that SortKeyComparator kind 3 orders by ascending priority (no other file names it).
package unnamed;

public final class PriorityItem {
    public final int priority;

    public PriorityItem(int priority) {
        this.priority = priority;
    }
}
