// Holder of the serializer that AdjustmentSerializer (VideoFilterEditor's companion) hands out: the route's generated
// serializer, VideoFilterEditorSerializer.
package unnamed;

public abstract class AdjustmentSerializerHolder {
    public static final Codec3 SERIALIZER = VideoFilterEditorSerializer.INSTANCE;
}
