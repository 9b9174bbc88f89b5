// Base of the growing buffers that primitive array serializers read into (kotlinx.serialization's PrimitiveArrayBuilder):
// position counts the elements so far, build gives the finished array value.
package unnamed;

public abstract class ArrayValueBuilder {
    public int position;

    /** Grows the buffer to hold at least requiredCapacity elements. */
    public abstract void ensureCapacity(int requiredCapacity);

    public abstract Object build();

    /** ensureCapacity with its default argument: room for one more element. */
    public static void ensureCapacityDefault(ArrayValueBuilder builder) {
        builder.ensureCapacity(builder.position + 1);
    }
}
