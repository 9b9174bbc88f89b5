// An entry that SortKeyComparator kind 0 orders selected-first (no other file names it).
package unnamed;

public final class SelectableItem {
    public final boolean selected;

    public SelectableItem(boolean selected) {
        this.selected = selected;
    }
}
