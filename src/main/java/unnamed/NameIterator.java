// Iterates the element names of a TypeSpec in order (kotlinx.serialization's elementNames).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class NameIterator implements Iterator {
    private final TypeSpec spec;
    /**
     * Names still to return. It starts at the element count, and hasNext stays true while it is
     * positive.
     */
    private int left;

    public NameIterator(TypeSpec spec) {
        this.spec = spec;
        this.left = spec.getElementCount();
    }

    @Override
    public boolean hasNext() {
        return left > 0;
    }

    @Override
    public Object next() {
        if (left <= 0) {
            throw new NoSuchElementException();
        }
        int count = spec.getElementCount();
        // The index is the count minus left, taken before the decrement. With three elements, left
        // goes 3, 2, 1 and gives names 0, 1, 2.
        return spec.getElementName(count - left--);
    }
}
