/*
 * Returns the shared SerializerHolder.INSTANCE as the Codec3 serializer on every call.
 */
package unnamed;

public final class SerializerAccessor {
    public final Codec3 serializer() {
        return SerializerHolder.INSTANCE;
    }
}
