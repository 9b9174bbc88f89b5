// Serializer for AudioInputInfo: the elements id (0), name (1) and type (2), all required.
package unnamed;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Gives RequiredFieldsSerializer the serial name, element names and serializers, and converts
 * AudioInputInfo to and from an array of its values.
 */
public final class AudioInputInfoSerializer extends RequiredFieldsSerializer {
    public static final AudioInputInfoSerializer INSTANCE = new AudioInputInfoSerializer();

    private AudioInputInfoSerializer() {
        super("com.dorsara.streamer.tuner.transfer.AudioInputInfo", new String[]{"id", "name", "type"},
                IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE);
    }

    @Override
    protected Object create(Object[] elements) {
        // Indices follow the element order given to the constructor; a wrong element type throws
        // ClassCastException.
        return new AudioInputInfo((Integer) elements[0], (String) elements[1], (String) elements[2]);
    }

    @Override
    protected Object[] elements(Object value) {
        AudioInputInfo info = (AudioInputInfo) value;
        // Same order as the constructor's names.
        return new Object[]{info.id, info.name, info.type};
    }
}
