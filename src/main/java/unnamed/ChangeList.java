// Growable list of objects kept in an array, like androidx.collection.MutableObjectList: items holds the first size entries.
package unnamed;

public final class ChangeList {
    public Object[] items;
    public int size;

    public ChangeList() {
        this(16);
    }

    public ChangeList(int initialCapacity) {
        this.items = new Object[initialCapacity];
    }

    /**
     * Whether element is one of the first size entries, compared with equals (the list's contains).
     */
    public final boolean wasConsumedBy(Object element) {
        for (int i = 0; i < this.size; i++) {
            if (ObjectEquality.areEqual(this.items[i], element)) {
                return true;
            }
        }
        return false;
    }
}
