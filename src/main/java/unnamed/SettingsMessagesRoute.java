// The route of the main menu's messages (its first row, ProcessorAction kind 18): the entries the menu listed when the
// row was clicked (FlagState.items, AppinfoScreen entries). Inferred: no route of them is in the tree.
package unnamed;

import java.util.List;

public final class SettingsMessagesRoute implements NavRouteKey {
    public final List<?> items;

    public SettingsMessagesRoute(List<?> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "SettingsMessages";
    }
}
