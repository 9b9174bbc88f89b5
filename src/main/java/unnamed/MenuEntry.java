// Base of every text context-menu entry (items, separators, classification items); holds the entry's key.
package unnamed;

public abstract class MenuEntry {
    public final Object key;

    public MenuEntry(Object key) {
        this.key = key;
    }
}
