// Makes an iterator over the segments from a lower to an upper value (SegmentIteratorFactory is one).
package unnamed;

import java.util.Iterator;

public interface SegmentIteratorCreator {
    Iterator createIterator(int lower, int upper);
}
