/*
 * Returns the shared SetSerializer instance as this type's Codec3 and holds no state.
 */
package unnamed;

public final class SerializerProvider3 {
    public final Codec3 serializer() {
        return SetSerializer.INSTANCE;
    }
}
