/*
 * A fixed key and value exposed as a Map.Entry whose behaviour depends on a kind byte. Kind 0
 * compares and hashes by key and value against any Map.Entry; kind 2 does the same with a String
 * key and List value; every other kind falls back to Object's identity equals, hashCode and
 * toString. setValue throws for every kind.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class ReadOnlyMapEntry implements Map.Entry, ReadOnlyMarker {
    public final byte kind;
    public final Object key;
    public final Object value;

    // Entry with a String key and a List value (kind 2)
    public ReadOnlyMapEntry(String key, List value) {
        this.kind = 2;
        key.getClass(); // null check
        value.getClass(); // null check
        this.key = key;
        this.value = value;
    }

    // Entry of the given kind
    public ReadOnlyMapEntry(Object key, Object value, byte kindVal) {
        // Nothing is checked here; for any kind other than 0 or 1, getKey and getValue cast to
        // String and List and throw ClassCastException on other types.
        this.kind = kindVal;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        switch (kind) {
            case 0: return key;
            case 1: return key;
            default: return (String) key;
        }
    }

    @Override
    public Object getValue() {
        switch (kind) {
            case 0: return value;
            case 1: return value;
            default: return (List) value;
        }
    }

    @Override
    public Object setValue(Object newValue) {
        switch (kind) {
            case 0: throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1: throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default: throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public boolean equals(Object other) {
        switch (kind) {
            case 0: {
                // general entry equality
                Map.Entry that = null;
                if (other instanceof Map.Entry) {
                    that = (Map.Entry) other;
                }
                // Any Map.Entry with an equal key and value counts as equal, whatever its class,
                // so these entries can match entries from other maps.
                if (that != null && ObjectEquality.areEqual(that.getKey(), key)) {
                    return ObjectEquality.areEqual(that.getValue(), getValue());
                }
                return false;
            }
            case 2: {
                // typed entry equality
                if (!(other instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry that = (Map.Entry) other;
                return ObjectEquality.areEqual(that.getKey(), (String) key)
                        && ObjectEquality.areEqual(that.getValue(), (List) value);
            }
            // Kind 1 and kinds above 2 use identity, so two such entries with equal contents are
            // unequal.
            default: return super.equals(other);
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0: {
                // general entry hashCode
                int keyHash = 0;
                if (key != null) {
                    keyHash = key.hashCode();
                }
                int valueHash = 0;
                Object value = getValue();
                if (value != null) {
                    valueHash = value.hashCode();
                }
                return keyHash ^ valueHash;
            }
            case 2: {
                // typed entry hashCode
                int keyHash = ((String) key).hashCode();
                return keyHash ^ ((List) value).hashCode();
            }
            default: return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                // general entry toString
                Object key = this.key;
                Object value = getValue();
                return key + "=" + value;
            }
            case 2: {
                // typed entry toString
                return (String) key + "=" + (List) value;
            }
            default: return super.toString();
        }
    }
}
