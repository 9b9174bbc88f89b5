/*
 * Iterates key-value pairs laid side by side in the inherited entries array, wrapping each pair in
 * a MapEntry tied to the builder iterator.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator;

public final class MapEntryIterator extends TrieIteratorBase {
    public final PersistentHashMapBuilderEntriesIterator keyFactory;

    public MapEntryIterator(PersistentHashMapBuilderEntriesIterator keyFactory) {
        this.keyFactory = keyFactory;
    }

    @Override
    public final Object next() {
        int entryKeyIndex = index;
        // Steps by two: at index 4 it returns entries[4] and entries[5] and leaves index at 6.
        index = entryKeyIndex + 2;
        Object destKey = entries[entryKeyIndex];
        Object value = entries[entryKeyIndex + 1];
        return new MapEntry(keyFactory, destKey, value);
    }
}
