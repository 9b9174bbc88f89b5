// The entries of a text context menu in display order (Compose's TextContextMenuData).
package unnamed;

import java.util.List;

public final class MenuSpec {
    public final List items;

    public MenuSpec(List items) {
        this.items = items;
    }

    @Override
    public final String toString() {
        return "TextContextMenuData(components=" + items + ")";
    }
}
