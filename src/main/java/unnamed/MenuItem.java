// Base of a text context-menu entry; holds the entry's key.
package unnamed;

public abstract class MenuItem extends MenuEntry {
    public MenuItem(Object key) {
        super(key);
    }
}
