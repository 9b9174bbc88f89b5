// Iterates the chars of a CharSequence in order (Kotlin's CharSequence.iterator()), boxed.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields a CharSequence's chars front to back, each boxed as a Character; index is the next
 * position to read, and each call checks it against the sequence's current length.
 */
public final class CharSequenceIterator implements Iterator {
    private final CharSequence text;
    private int index;

    public CharSequenceIterator(CharSequence text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return index < text.length();
    }

    @Override
    public Object next() {
        // Past the end it throws, as the Iterator contract requires, instead of letting charAt
        // fail out of range; index is left unchanged.
        if (index >= text.length()) {
            throw new NoSuchElementException();
        }
        return text.charAt(index++);
    }
}
