/*
 * Returns the shared SerializerRegistry instance as the Codec3 serializer on every call.
 */
package unnamed;

public final class SerializerHolder2 {
    public final Codec3 serializer() {
        return SerializerRegistry.INSTANCE;
    }
}
