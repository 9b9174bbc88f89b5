// Holder of the array builder helper LongArrayCodec calls, handing on to ArrayValueBuilder.
package unnamed;

public final class ArrayBuilders {
    private ArrayBuilders() {
    }

    /** Room for one more element (PrimitiveArrayBuilder.ensureCapacity with its default argument). */
    public static void ensureExtraCapacity(ArrayValueBuilder builder) {
        ArrayValueBuilder.ensureCapacityDefault(builder);
    }
}
