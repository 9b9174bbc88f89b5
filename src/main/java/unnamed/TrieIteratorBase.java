// Base of the iterators over one trie node of a persistent hash map (kotlinx.collections.immutable's TrieNodeBaseIterator):
// entries is the node's flat key/value array, dataSize the length of its key/value part, index the next key's slot.
package unnamed;

import java.util.Iterator;

public abstract class TrieIteratorBase implements Iterator {
    public Object[] entries = new Object[0];
    public int dataSize;
    public int index;

    @Override
    public boolean hasNext() {
        return index < dataSize;
    }
}
