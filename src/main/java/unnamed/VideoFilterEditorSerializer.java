// Serializer of the route VideoFilterEditor (a kotlinx.serialization generated serializer): id is element 0 and type
// element 1, both required, as the route's deserializing constructor checks (mask 3).
package unnamed;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;

public final class VideoFilterEditorSerializer extends RequiredFieldsSerializer implements Codec3 {
    public static final VideoFilterEditorSerializer INSTANCE = new VideoFilterEditorSerializer();

    // Inferred: the serial name follows the other editor routes (NavRoute.WidgetEditor, NavRoute.ConnectionEditor);
    // the element order is that of toString and hashCode (id, then type).
    private VideoFilterEditorSerializer() {
        super("com.dorsara.streamer.navigation.NavRoute.VideoFilterEditor", new String[]{"id", "type"},
                LongSerializer.INSTANCE, IntSerializer.INSTANCE);
    }

    @Override
    protected Object create(Object[] elements) {
        return new VideoFilterEditor((Long) elements[0], (Integer) elements[1]);
    }

    @Override
    protected Object[] elements(Object value) {
        VideoFilterEditor editor = (VideoFilterEditor) value;
        return new Object[]{editor.id, editor.type};
    }
}
