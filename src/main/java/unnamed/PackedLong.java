/*
 * Wraps a single immutable long as a ConnectionIntent.
 */
package unnamed;

public final class PackedLong extends ConnectionIntent {
    public final long value;

    public PackedLong(long value) {
        this.value = value;
    }
}
