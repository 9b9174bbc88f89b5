// A growable array of objects (the copy of Compose's MutableVector): content holds the items, the first size
// slots taken.
package unnamed;

import java.util.Arrays;

public final class ObjectArray {
    public Object[] content;
    public int size;

    public ObjectArray(Object[] content) {
        this.content = content;
    }

    public void add(Object item) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = item;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
