/*
 * Returns the one shared Codec3 held in SerializerHolder.instance.
 */
package unnamed;

public final class SerializerAccess2 {
    public final Codec3 serializer() {
        return SerializerHolder.instance;
    }
}
