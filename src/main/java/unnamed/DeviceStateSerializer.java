/*
 * Converts a DeviceState to and from any kotlinx.serialization format as a fixed structure of 35
 * named elements. The static descriptor fixes each element's name and index, and childSerializers
 * gives the serializer for each index. Both deserialize and serialize address elements by those
 * same indices, so all three must stay aligned when a field is added, removed or reordered.
 * Decoding reads elements in whatever order the input gives, records which ones arrived in two bit
 * masks, and hands the values and masks to the DeviceState constructor. Encoding writes every
 * element in index order.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for [DeviceState] class
 */
public final class DeviceStateSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so it already exists when the descriptor is built with a
     * reference back to this serializer; moving it below would hand the descriptor null.
     */
    public static final DeviceStateSerializer INSTANCE = new DeviceStateSerializer();
    /**
     * Shared by all three operations and assigned once in the static block below.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The first argument is the serial name of the structure and 35 is the element count,
        // which must match the addElement calls below and the array size used in childSerializers.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.dorsara.streamer.tuner.transfer.DeviceState", INSTANCE, 35);
        // Each call takes the next index, starting at 0, and the key used in the output; false
        // marks the element as not optional.
        serialDesc.addElement("app_version", false);
        serialDesc.addElement("app_build", false);
        serialDesc.addElement("streaming", false);
        serialDesc.addElement("recording", false);
        serialDesc.addElement("active_connections", false);
        serialDesc.addElement("torch_available", false);
        serialDesc.addElement("torch_on", false);
        serialDesc.addElement("exposure_compensation", false);
        serialDesc.addElement("camera", false);
        serialDesc.addElement("zoom", false);
        serialDesc.addElement("wb_mode", false);
        serialDesc.addElement("color_temp", false);
        serialDesc.addElement("muted", false);
        serialDesc.addElement("audio_gain", false);
        serialDesc.addElement("audio_input", false);
        // Nullability of this element and the next is not recorded here; it comes from the
        // nullable serializers at indices 15 and 16 in childSerializers.
        serialDesc.addElement("audio_input_info", false);
        serialDesc.addElement("audio_inputs", false);
        serialDesc.addElement("display_on", false);
        serialDesc.addElement("preview_mode", false);
        serialDesc.addElement("show_grid", false);
        serialDesc.addElement("show_horizon", false);
        serialDesc.addElement("show_vu", false);
        serialDesc.addElement("show_margins", false);
        serialDesc.addElement("show_battery", false);
        serialDesc.addElement("battery_percent", false);
        serialDesc.addElement("battery_charging", false);
        serialDesc.addElement("thermal_state", false);
        serialDesc.addElement("free_space_mb", false);
        serialDesc.addElement("pause_mode", false);
        serialDesc.addElement("overlays", false);
        serialDesc.addElement("widgets", false);
        serialDesc.addElement("video_preview", false);
        serialDesc.addElement("gps_info", false);
        serialDesc.addElement("gps_location", false);
        // This is index 34, the last element; index 31 above is the last one tracked in the first
        // presence mask of deserialize.
        serialDesc.addElement("ndi_tally", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Lazily built serializers for the collection and map fields, indexed by element; only
        // slots 16, 22, 29, 30 and 34 are read here.
        Lazy[] lv = DeviceState.childSerializers;
        // Built as Object[] and cast on return; slot i serves element i of the descriptor, so the
        // order must follow the addElement calls.
        Object[] serializers = new KSerializer[35];
        // String, Boolean, Int and Float elements use the built-in singletons, and the primitive
        // read and write calls in deserialize and serialize must use the same types.
        serializers[0] = StringSerializer.INSTANCE;
        serializers[1] = StringSerializer.INSTANCE;
        serializers[2] = BooleanSerializer.INSTANCE;
        serializers[3] = BooleanSerializer.INSTANCE;
        serializers[4] = IntSerializer.INSTANCE;
        serializers[5] = BooleanSerializer.INSTANCE;
        serializers[6] = BooleanSerializer.INSTANCE;
        serializers[7] = FloatSerializer.INSTANCE;
        serializers[8] = StringSerializer.INSTANCE;
        serializers[9] = FloatSerializer.INSTANCE;
        serializers[10] = StringSerializer.INSTANCE;
        serializers[11] = IntSerializer.INSTANCE;
        serializers[12] = BooleanSerializer.INSTANCE;
        serializers[13] = FloatSerializer.INSTANCE;
        serializers[14] = StringSerializer.INSTANCE;
        // The two nullable elements, 15 and 16, are wrapped with getNullable so a null value can
        // be written and read back.
        serializers[15] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        // getValue forces the lazy entry on first use; later calls return the same serializer.
        serializers[16] = BuiltinSerializersKt.getNullable((KSerializer) lv[16].getValue());
        serializers[17] = BooleanSerializer.INSTANCE;
        serializers[18] = StringSerializer.INSTANCE;
        serializers[19] = BooleanSerializer.INSTANCE;
        serializers[20] = BooleanSerializer.INSTANCE;
        serializers[21] = BooleanSerializer.INSTANCE;
        // Slots 22, 29, 30 and 34 use the lazy serializers unwrapped, so those elements are
        // handled as non-null.
        serializers[22] = lv[22].getValue();
        serializers[23] = BooleanSerializer.INSTANCE;
        serializers[24] = IntSerializer.INSTANCE;
        serializers[25] = BooleanSerializer.INSTANCE;
        serializers[26] = StringSerializer.INSTANCE;
        serializers[27] = FloatSerializer.INSTANCE;
        serializers[28] = StringSerializer.INSTANCE;
        serializers[29] = lv[29].getValue();
        serializers[30] = lv[30].getValue();
        serializers[31] = StringSerializer.INSTANCE;
        serializers[32] = StringSerializer.INSTANCE;
        // The location element has its own serializer rather than a lazy entry.
        serializers[33] = GpsLocationSerializer.INSTANCE;
        serializers[34] = lv[34].getValue();
        return (KSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        // Every element read must fall between this call and endStructure at the end.
        CompositeDecoder decoder2 = decoder.beginStructure(serialDesc);
        Lazy[] lv = DeviceState.childSerializers;
        // All fields start at null, zero or false, and any element the input never supplies keeps
        // that value when it reaches the constructor.
        String appVersion = null;
        String appBuild = null;
        float exposureCompensation = 0.0F;
        float zoom = 0.0F;
        float audioGain = 0.0F;
        String audioInputInfo = null;
        List audioInputs = null;
        List showMargins = null;
        float freeSpaceMb = 0.0F;
        Map overlays = null;
        Map widgets = null;
        GeoLocation gpsLocation = null;
        Map ndiTally = null;
        boolean streaming = false;
        boolean recording = false;
        int activeConnections = 0;
        boolean torchAvailable = false;
        boolean torchOn = false;
        String camera = null;
        String wbMode = null;
        int colorTemp = 0;
        boolean muted = false;
        String audioInput = null;
        boolean displayOn = false;
        String previewMode = null;
        boolean showGrid = false;
        boolean showHorizon = false;
        boolean showVu = false;
        boolean showBattery = false;
        int batteryPercent = 0;
        boolean batteryCharging = false;
        String thermalState = null;
        String pauseMode = null;
        String videoPreview = null;
        String gpsInfo = null;
        // These are presence masks: bit i of seen0 is set once element i (0 to 31) is read, and
        // bit i - 32 of seen1 covers elements 32 to 34.
        int seen0 = 0;
        int seen1 = 0;
        boolean continueDecoding = true;
        while (continueDecoding) {
            // The decoder picks the order, so elements can arrive in any sequence; a repeated
            // index overwrites the earlier value, and its bit is already set.
            int index = decoder2.decodeElementIndex(serialDesc);
            switch (index) {
                // -1 is the decoder's signal that the structure has no more elements, and it ends
                // the loop.
                case -1:
                    continueDecoding = false;
                    break;
                case 0:
                    appVersion = decoder2.decodeStringElement(serialDesc, 0);
                    // Element 0 sets bit 1 << 0; for example, element 4 below sets 1 << 4 = 16 and
                    // element 12 sets 1 << 12 = 4096.
                    seen0 |= 1;
                    break;
                case 1:
                    appBuild = decoder2.decodeStringElement(serialDesc, 1);
                    seen0 |= 2;
                    break;
                case 2:
                    streaming = decoder2.decodeBooleanElement(serialDesc, 2);
                    seen0 |= 4;
                    break;
                case 3:
                    recording = decoder2.decodeBooleanElement(serialDesc, 3);
                    seen0 |= 8;
                    break;
                case 4:
                    activeConnections = decoder2.decodeIntElement(serialDesc, 4);
                    seen0 |= 16;
                    break;
                case 5:
                    torchAvailable = decoder2.decodeBooleanElement(serialDesc, 5);
                    seen0 |= 32;
                    break;
                case 6:
                    torchOn = decoder2.decodeBooleanElement(serialDesc, 6);
                    seen0 |= 64;
                    break;
                case 7:
                    exposureCompensation = decoder2.decodeFloatElement(serialDesc, 7);
                    seen0 |= 128;
                    break;
                case 8:
                    camera = decoder2.decodeStringElement(serialDesc, 8);
                    seen0 |= 256;
                    break;
                case 9:
                    zoom = decoder2.decodeFloatElement(serialDesc, 9);
                    seen0 |= 512;
                    break;
                case 10:
                    wbMode = decoder2.decodeStringElement(serialDesc, 10);
                    seen0 |= 1024;
                    break;
                case 11:
                    colorTemp = decoder2.decodeIntElement(serialDesc, 11);
                    seen0 |= 2048;
                    break;
                case 12:
                    muted = decoder2.decodeBooleanElement(serialDesc, 12);
                    seen0 |= 4096;
                    break;
                case 13:
                    audioGain = decoder2.decodeFloatElement(serialDesc, 13);
                    seen0 |= 8192;
                    break;
                case 14:
                    audioInput = decoder2.decodeStringElement(serialDesc, 14);
                    seen0 |= 16384;
                    break;
                case 15:
                    // The current value is passed back in, so a format that reads the same element
                    // twice can build on the earlier result; on the first read it is null.
                    audioInputInfo = (String) decoder2.decodeNullableSerializableElement(serialDesc, 15, StringSerializer.INSTANCE, audioInputInfo);
                    seen0 |= 32768;
                    break;
                case 16:
                    audioInputs = (List) decoder2.decodeNullableSerializableElement(serialDesc, 16, (KSerializer) lv[16].getValue(), audioInputs);
                    seen0 |= 65536;
                    break;
                case 17:
                    displayOn = decoder2.decodeBooleanElement(serialDesc, 17);
                    seen0 |= 131072;
                    break;
                case 18:
                    previewMode = decoder2.decodeStringElement(serialDesc, 18);
                    seen0 |= 262144;
                    break;
                case 19:
                    showGrid = decoder2.decodeBooleanElement(serialDesc, 19);
                    seen0 |= 524288;
                    break;
                case 20:
                    showHorizon = decoder2.decodeBooleanElement(serialDesc, 20);
                    seen0 |= 1048576;
                    break;
                case 21:
                    showVu = decoder2.decodeBooleanElement(serialDesc, 21);
                    seen0 |= 2097152;
                    break;
                case 22:
                    // This collection element is not nullable, so it is decoded with the lazy list
                    // serializer at slot 22 without a null wrapper.
                    showMargins = (List) decoder2.decodeSerializableElement(serialDesc, 22, (KSerializer) lv[22].getValue(), showMargins);
                    seen0 |= 4194304;
                    break;
                case 23:
                    showBattery = decoder2.decodeBooleanElement(serialDesc, 23);
                    seen0 |= 8388608;
                    break;
                case 24:
                    batteryPercent = decoder2.decodeIntElement(serialDesc, 24);
                    seen0 |= 16777216;
                    break;
                case 25:
                    batteryCharging = decoder2.decodeBooleanElement(serialDesc, 25);
                    seen0 |= 33554432;
                    break;
                case 26:
                    thermalState = decoder2.decodeStringElement(serialDesc, 26);
                    seen0 |= 67108864;
                    break;
                case 27:
                    freeSpaceMb = decoder2.decodeFloatElement(serialDesc, 27);
                    seen0 |= 134217728;
                    break;
                case 28:
                    pauseMode = decoder2.decodeStringElement(serialDesc, 28);
                    seen0 |= 268435456;
                    break;
                case 29:
                    overlays = (Map) decoder2.decodeSerializableElement(serialDesc, 29, (KSerializer) lv[29].getValue(), overlays);
                    seen0 |= 536870912;
                    break;
                case 30:
                    widgets = (Map) decoder2.decodeSerializableElement(serialDesc, 30, (KSerializer) lv[30].getValue(), widgets);
                    seen0 |= 1073741824;
                    break;
                case 31:
                    videoPreview = decoder2.decodeStringElement(serialDesc, 31);
                    // 1 << 31 is the int sign bit, which is why the literal is negative; seen0 is
                    // full after element 31, so later elements use seen1.
                    seen0 |= -2147483648;
                    break;
                case 32:
                    gpsInfo = decoder2.decodeStringElement(serialDesc, 32);
                    // Element 32 maps to bit 0 of seen1, and elements 33 and 34 take bits 1 and 2.
                    seen1 |= 1;
                    break;
                case 33:
                    gpsLocation = (GeoLocation) decoder2.decodeSerializableElement(serialDesc, 33, GpsLocationSerializer.INSTANCE, gpsLocation);
                    seen1 |= 2;
                    break;
                case 34:
                    ndiTally = (Map) decoder2.decodeSerializableElement(serialDesc, 34, (KSerializer) lv[34].getValue(), ndiTally);
                    seen1 |= 4;
                    break;
                default:
                    // Any index outside 0 to 34 other than -1 fails the whole decode, so no
                    // DeviceState is built.
                    throw new UnknownFieldException(index);
            }
        }

        // Closes the structure opened by beginStructure; it is reached only after the -1 signal,
        // since an exception in the loop skips it.
        decoder2.endStructure(serialDesc);

        // Both masks go first, followed by the values in element order, so the constructor
        // receives which elements were actually present alongside what was read.
        return new DeviceState(seen0, seen1, appVersion, appBuild,
                streaming, recording, activeConnections, torchAvailable,
                torchOn, exposureCompensation, camera, zoom,
                wbMode, colorTemp, muted, audioGain, audioInput,
                audioInputInfo, audioInputs, displayOn, previewMode,
                showGrid, showHorizon, showVu, showMargins,
                showBattery, batteryPercent, batteryCharging, thermalState,
                freeSpaceMb, pauseMode, overlays, widgets, videoPreview,
                gpsInfo, gpsLocation, ndiTally);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The same descriptor instance built in the static block, so its element indices match
        // both operations.
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any value that is not a DeviceState fails here with ClassCastException before anything
        // is written.
        DeviceState self = (DeviceState) value;
        // Nothing checks whether a field equals a default, so all 35 elements are written on every
        // call.
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Lazy[] lv = DeviceState.childSerializers;

        // Writes go in index order 0 to 34, using the same indices deserialize switches on; a
        // mismatch would put a value under the wrong key.
        composite.encodeStringElement(descriptor, 0, self.appVersion);
        composite.encodeStringElement(descriptor, 1, self.appBuild);
        composite.encodeBooleanElement(descriptor, 2, self.streaming);
        composite.encodeBooleanElement(descriptor, 3, self.recording);
        composite.encodeIntElement(descriptor, 4, self.activeConnections);
        composite.encodeBooleanElement(descriptor, 5, self.torchAvailable);
        composite.encodeBooleanElement(descriptor, 6, self.torchOn);
        composite.encodeFloatElement(descriptor, 7, self.exposureCompensation);
        composite.encodeStringElement(descriptor, 8, self.camera);
        composite.encodeFloatElement(descriptor, 9, self.zoom);
        composite.encodeStringElement(descriptor, 10, self.wbMode);
        composite.encodeIntElement(descriptor, 11, self.colorTemp);
        composite.encodeBooleanElement(descriptor, 12, self.muted);
        composite.encodeFloatElement(descriptor, 13, self.audioGain);
        composite.encodeStringElement(descriptor, 14, self.audioInput);
        // Only elements 15 and 16 go through the nullable path, mirroring the getNullable wrapping
        // in childSerializers.
        composite.encodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, self.audioInputInfo);
        composite.encodeNullableSerializableElement(descriptor, 16, (KSerializer) lv[16].getValue(), self.audioInputs);
        composite.encodeBooleanElement(descriptor, 17, self.displayOn);
        composite.encodeStringElement(descriptor, 18, self.previewMode);
        composite.encodeBooleanElement(descriptor, 19, self.showGrid);
        composite.encodeBooleanElement(descriptor, 20, self.showHorizon);
        composite.encodeBooleanElement(descriptor, 21, self.showVu);
        // Collections and maps use the same lazy slots as decoding, so both directions agree on
        // the element format.
        composite.encodeSerializableElement(descriptor, 22, (KSerializer) lv[22].getValue(), self.showMargins);
        composite.encodeBooleanElement(descriptor, 23, self.showBattery);
        composite.encodeIntElement(descriptor, 24, self.batteryPercent);
        composite.encodeBooleanElement(descriptor, 25, self.batteryCharging);
        composite.encodeStringElement(descriptor, 26, self.thermalState);
        composite.encodeFloatElement(descriptor, 27, self.freeSpaceMb);
        composite.encodeStringElement(descriptor, 28, self.pauseMode);
        composite.encodeSerializableElement(descriptor, 29, (KSerializer) lv[29].getValue(), self.overlays);
        composite.encodeSerializableElement(descriptor, 30, (KSerializer) lv[30].getValue(), self.widgets);
        composite.encodeStringElement(descriptor, 31, self.videoPreview);
        composite.encodeStringElement(descriptor, 32, self.gpsInfo);
        // The location shares GpsLocationSerializer with childSerializers and deserialize.
        composite.encodeSerializableElement(descriptor, 33, GpsLocationSerializer.INSTANCE, self.gpsLocation);
        composite.encodeSerializableElement(descriptor, 34, (KSerializer) lv[34].getValue(), self.ndiTally);

        // Must pair with beginStructure above so the format can close the structure.
        composite.endStructure(descriptor);
    }

}
