// A text context-menu entry with a title and a click action (Compose's TextContextMenuItem): the action gets the menu's session (ChannelCloser).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ActionMenuEntry extends MenuItem {
    public final String title;
    public final Function1 onClick;

    public ActionMenuEntry(Object key, String title, Function1 onClick) {
        super(key);
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final String toString() {
        return "TextContextMenuItem(key=" + key + ", label=" + title + ")";
    }
}
