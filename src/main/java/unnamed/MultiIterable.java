/*
 * Iterable whose source type is chosen by kind. Kind 0 iterates an ArrayHolder's elements through
 * two IteratorAdapter layers, 1 uses a SourceIterator, 2 an IteratorAdapter over a
 * ComposedTypeSpec, and any other value treats source as a CharSequence. A source of the wrong
 * type throws ClassCastException when iterator() is called.
 */
package unnamed;

import java.util.Iterator;

public final class MultiIterable implements Iterable, ReadOnlyMarker {
    public final byte kind;
    public final Object source;

    public MultiIterable(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                Object[] elements = ((ArrayHolder) source).elements;
                elements.getClass();
                IteratorAdapter adapter = new IteratorAdapter(elements);
                return new IteratorAdapter(adapter);
            case 1:
                return new SourceIterator((IterableSource) source);
            case 2:
                return new IteratorAdapter((ComposedTypeSpec) source);
            default:
                return new CharSequenceIterator((CharSequence) source);
        }
    }
}
