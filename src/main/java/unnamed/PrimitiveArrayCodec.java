// Base of the primitive array codecs named by LongArrayCodec: the project's BooleanArraySerializer base (kotlinx.serialization's PrimitiveArraySerializer) with its size under the name size.
package unnamed;

public abstract class PrimitiveArrayCodec extends BooleanArraySerializer {
    public PrimitiveArrayCodec(Codec3 elementSerializer) {
        super(elementSerializer);
    }

    /** Count of elements in the array value. */
    public abstract int size(Object array);

    @Override
    public final int getSize(Object array) {
        return size(array);
    }
}
