// Click listener of a platform menu item (kind 0: runs a text context-menu entry's action with the menu's session).
package unnamed;

import android.view.MenuItem;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final Object first;
    public final Object second;
    public final byte kind;

    public MenuItemClickHandler(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            default: {
                ActionMenuEntry action = (ActionMenuEntry) first;
                ContextMenuPopulator populator = (ContextMenuPopulator) second;
                action.onClick.invoke(populator.callbacks);
                return true;
            }
        }
    }
}
