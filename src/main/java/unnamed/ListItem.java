// A navigation route that carries a list: ListAppendAction's last kind puts it on the back stack with the list it was
// given (inferred from that one caller). A plain value route like VideoFilterEditor.
package unnamed;

import java.util.List;

public final class ListItem {
    public final List items;

    public ListItem(List items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ListItem && items.equals(((ListItem) other).items));
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public String toString() {
        return "ListItem(items=" + items + ")";
    }
}
