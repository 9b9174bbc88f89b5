// The lazily made serializers of DeviceState's list and map elements, told apart by kind (2 to 6).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerSupplier implements Function0<Object> {
    public final byte kind;

    public SerializerSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
                // audio_inputs: the listed audio input devices.
                return new ArrayListSerializer(AudioInputInfoSerializer.INSTANCE);
            case 3:
                // show_margins: the sorted names of the active overlays.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 4:
            case 5:
            case 6:
                // overlays, widgets and ndi_tally: on/off flags keyed by name.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE);
            default:
                throw new IllegalStateException("no serializer for kind " + kind);
        }
    }
}
