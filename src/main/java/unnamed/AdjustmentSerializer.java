/*
 * Hands out the one serializer kept in AdjustmentSerializerHolder.SERIALIZER.
 */
package unnamed;

public final class AdjustmentSerializer {
    public final Codec3 serializer() {
        return AdjustmentSerializerHolder.SERIALIZER;
    }
}
