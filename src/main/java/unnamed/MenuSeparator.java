// A separator between groups of a text context menu (Compose's TextContextMenuSeparator).
package unnamed;

public final class MenuSeparator extends MenuItem {
    public static final MenuSeparator INSTANCE = new MenuSeparator();

    private MenuSeparator() {
        super("TextContextMenuSeparator");
    }

    @Override
    public final String toString() {
        return "TextContextMenuSeparator";
    }
}
