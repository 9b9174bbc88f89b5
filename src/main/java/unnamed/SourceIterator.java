// Iterates an IterableSource: a fresh iterator of the source, handed on to.
package unnamed;

import java.util.Iterator;

public final class SourceIterator implements Iterator {
    private final Iterator delegate;

    public SourceIterator(IterableSource source) {
        this.delegate = source.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
