// The ids of an int-keyed hash table (androidx.collection's open-addressing layout): the key slots and the metadata
// bytes that mark which slots are taken.
package unnamed;

import androidx.collection.IntObjectMap;

public final class IntHashSet {
    public final int[] elements;
    public final long[] metadata;

    public IntHashSet(int[] elements, long[] metadata) {
        this.elements = elements;
        this.metadata = metadata;
    }

    /** The keys of an int-keyed map as they stand now. */
    public static IntHashSet keysOf(IntObjectMap<?> map) {
        return new IntHashSet(map.keys, map.metadata);
    }
}
