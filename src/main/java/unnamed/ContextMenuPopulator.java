/*
 * Fills an Android Menu from the MenuSpec that primaryProvider currently returns. Action entries
 * become menu items with click handlers, text-classification entries become classifier items on
 * API 28 and later, and separators start a new group. Items get increasing order values starting
 * at 1, and group ids that grow at each separator. Each click handler receives its entry together
 * with this populator. Of the other fields, only view is read here, for the classifier items'
 * context.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

public final class ContextMenuPopulator {
    public final ChannelCloser callbacks;
    public final ActionMenuListener primaryProvider;
    public final ActionMenuListener secondaryProvider;
    public final View view;

    public ContextMenuPopulator(ChannelCloser callbacks, ActionMenuListener primaryProvider,
            ActionMenuListener secondaryProvider, View view) {
        this.callbacks = callbacks;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.view = view;
    }

    /**
     * Returns false and leaves the menu untouched when there is no spec. Otherwise it clears the
     * menu first, so repeated calls don't pile up items, and returns true.
     */
    public final boolean populateMenu(Menu menu) {
        MenuSpec spec = (MenuSpec) primaryProvider.current();
        if (ObjectEquality.areEqual(spec, null)) {
            return false;
        }
        menu.clear();
        List items = spec.items;
        int size = items.size();
        // order counts only the items actually added. For example, action, separator, action gives
        // orders 1 and 2 in groups 1 and 2.
        int order = 1;
        int groupId = 1;
        for (int index = 0; index < size; index++) {
            MenuEntry entry = (MenuEntry) items.get(index);
            if (entry instanceof ActionMenuEntry) {
                int nextOrder = order + 1;
                Object key = entry.key;
                // well-known actions use the platform ids, any other one uses its order as id
                int itemId = ObjectEquality.areEqual(key, IconResources.CUT_KEY) ? android.R.id.cut
                        : ObjectEquality.areEqual(key, IconResources.COPY_KEY) ? android.R.id.copy
                        : ObjectEquality.areEqual(key, IconResources.PASTE_KEY) ? android.R.id.paste
                        : ObjectEquality.areEqual(key, IconResources.SELECT_ALL_KEY) ? android.R.id.selectAll
                        : ObjectEquality.areEqual(key, IconResources.AUTOFILL_KEY) ? android.R.id.autofill : order;
                ActionMenuEntry action = (ActionMenuEntry) entry;
                MenuItem item = menu.add(groupId, itemId, order, action.title);
                // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
                item.setShowAsAction(2);
                item.setOnMenuItemClickListener(new MenuItemClickHandler(action, this, (byte) 0));
                order = nextOrder;
            } else if (entry instanceof TextClassificationMenuItem) {
                // Below API 28 the entry is skipped and uses no order value.
                if (Build.VERSION.SDK_INT >= 28) {
                    Context context = view.getContext();
                    TextClassificationMenuItem classified = (TextClassificationMenuItem) entry;
                    TextClassifierMenus.addItem(menu, order, context, classified.textClassification, classified.index,
                            classified.icon);
                    order++;
                }
            } else if (entry instanceof MenuSeparator) {
                // a separator starts a new menu group
                groupId++;
            }
        }
        return true;
    }
}
