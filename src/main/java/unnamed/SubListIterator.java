// The list iterator of SubListView, starting at index: walks the view by its own get/set/add/remove, so the view's
// end follows each change. kind is the view's (0 or 1), kept as given.
package unnamed;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Keeps a cursor between elements plus the index that next or previous last returned (last, -1
 * when none), and reaches the list only through index calls, so hasNext asks for its size afresh
 * each time. remove and set need a next or previous beforehand, with no remove or add since; add
 * inserts at the cursor and steps past the new element.
 */
public final class SubListIterator implements ListIterator {
    public final List list;
    public final byte kind;
    private int cursor;
    private int last = -1;

    public SubListIterator(List list, int index, byte kind) {
        this.list = list;
        this.cursor = index;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return cursor < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = cursor;
        return list.get(cursor++);
    }

    @Override
    public boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrementing first leaves the cursor on the returned element, so a following next
        // returns that same element again.
        last = --cursor;
        return list.get(cursor);
    }

    @Override
    public int nextIndex() {
        return cursor;
    }

    @Override
    public int previousIndex() {
        return cursor - 1;
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        list.remove(last);
        // Removing shifts later elements left, so the cursor falls back to the removed index:
        // after next returned index 2 the cursor is 3, and remove leaves it at 2; after previous
        // the cursor already equals last.
        cursor = last;
        last = -1;
    }

    @Override
    public void set(Object value) {
        if (last < 0) {
            throw new IllegalStateException();
        }
        list.set(last, value);
    }

    @Override
    public void add(Object value) {
        list.add(cursor++, value);
        last = -1;
    }
}
