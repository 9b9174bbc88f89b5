// A holder of an array of elements that MultiIterable (kind 0) iterates.
package unnamed;

public final class ArrayHolder {
    public final Object[] elements;

    public ArrayHolder(Object[] elements) {
        this.elements = elements;
    }
}
