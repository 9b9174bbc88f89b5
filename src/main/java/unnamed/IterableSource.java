// A source of elements that can be iterated again and again (a sequence), as MultiIterable (kind 1) wraps it.
package unnamed;

import java.util.Iterator;

public interface IterableSource {
    Iterator iterator();
}
