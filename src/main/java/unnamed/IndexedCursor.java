/*
 * Abstract cursor over indexed items; the static increment advances any cursor by one through its
 * own getter and setter.
 */
package unnamed;

public abstract class IndexedCursor {
    public abstract Object getItem();

    public abstract int getIndex();

    public abstract void setIndex(int i);

    public static void increment(IndexedCursor indexedcursor) {
        indexedcursor.setIndex(indexedcursor.getIndex() + 1);
    }
}
