/*
 * Returns the shared ModelSerializer instance as this model's Codec3 serializer.
 */
package unnamed;

public final class ModelSerializerHolder2 {
    public final Codec3 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
