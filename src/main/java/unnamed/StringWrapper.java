/*
 * Wraps a non-null string with equality, hash and text taken from it. s.getClass() makes a null
 * argument throw NullPointerException at construction.
 */
package unnamed;

public final class StringWrapper {
    public final String value;

    public StringWrapper(String s) {
        s.getClass();
        value = s;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StringWrapper) {
            return ObjectEquality.areEqual(value, ((StringWrapper) obj).value);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return value;
    }
}
