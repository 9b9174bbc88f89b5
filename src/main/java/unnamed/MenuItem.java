// Base of a text context-menu entry; holds the entry's key.
package unnamed;

public abstract class MenuItem {
    public final Object key;

    public MenuItem(Object key) {
        this.key = key;
    }
}
