/*
 * Wraps one key element so that equality and hashing follow it. Two wrappers are equal when their
 * elements are equal, and the hash is the element's hash times 31, so equal wrappers hash alike.
 */
package unnamed;

public final class WrapperKey implements LookupKey {
    public final KeyElement key;

    public WrapperKey(KeyElement key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof WrapperKey) {
            final KeyElement key = ((WrapperKey) o).key;
            if (this.key.equals(key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() * 31;
    }
}
