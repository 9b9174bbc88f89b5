// An iterator MultiIterable builds: over an array's elements, over another iterator (handed on to), or over a
// TypeSpec's element names (NameIterator).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IteratorAdapter implements Iterator {
    private final Object[] array;
    private final Iterator delegate;
    private int index;

    public IteratorAdapter(Object[] array) {
        this.array = array;
        this.delegate = null;
    }

    public IteratorAdapter(Iterator delegate) {
        this.array = null;
        this.delegate = delegate;
    }

    public IteratorAdapter(TypeSpec spec) {
        this(new NameIterator(spec));
    }

    @Override
    public boolean hasNext() {
        return delegate != null ? delegate.hasNext() : index < array.length;
    }

    @Override
    public Object next() {
        if (delegate != null) {
            return delegate.next();
        }
        if (index >= array.length) {
            throw new NoSuchElementException();
        }
        return array[index++];
    }
}
