// Entry of a persistent hash map builder met while iterating (kotlinx.collections.immutable's MutableMapEntry): setValue changes
// the entry and writes the new value back through the builder's entries iterator.
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator;
import java.util.Map;
import java.util.Objects;

/**
 * A key-value pair handed out while a persistent map builder's entries are iterated; changing the
 * value goes back into that builder through its entries iterator.
 */
public final class MapEntry implements Map.Entry {
    public final PersistentHashMapBuilderEntriesIterator parentIterator;
    public final Object key;
    public Object value;

    public MapEntry(PersistentHashMapBuilderEntriesIterator parentIterator, Object key, Object value) {
        this.parentIterator = parentIterator;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        Object oldValue = value;
        value = newValue;
        // The builder is told of the change by key, so the map holds the new value and not just
        // this entry.
        parentIterator.setValue(key, newValue);
        return oldValue;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        // Follows the Map.Entry contract, so this entry equals any entry with an equal key and
        // value, null ones included.
        return Objects.equals(key, entry.getKey()) && Objects.equals(value, entry.getValue());
    }

    @Override
    public int hashCode() {
        // The Map.Entry hash, key hash XOR value hash, keeps this equal to other entries' hashes
        // whenever equals holds.
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
