/*
 * Hands out the shared DefaultSerializer instance on each call.
 */
package unnamed;

public final class SerializerHolder {
    public final Serializer serializer() {
        return DefaultSerializer.INSTANCE;
    }
}
