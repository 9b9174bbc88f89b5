/*
 * Returns the shared Codec3Serializer.INSTANCE as the Codec3 serializer on every call.
 */
package unnamed;

public final class SerializerProvider4 {
    public final Codec3 serializer() {
        return Codec3Serializer.INSTANCE;
    }
}
