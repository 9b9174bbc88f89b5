/*
 * Immutable, serializable snapshot of camera, audio, display, power, overlay and location state.
 * The first constructor serves decoding: it checks two presence masks covering 35 elements and
 * throws a MissingFieldException naming each absent one, so every element is required and none has
 * a default. The second constructor builds a snapshot in the app from live values and sets the app
 * version, build, preview mode and battery display itself. childSerializers supplies lazily built
 * serializers for the list and map elements. equals, hashCode and toString walk every field in
 * element order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;

@Serializable
public final class DeviceState {
    /**
     * appVersion and appBuild hold whatever was decoded in the first constructor, but are fixed
     * constants when the second constructor builds the object.
     */
    public final String appVersion;
    public final String appBuild;
    public final boolean streaming;
    public final boolean recording;
    public final int activeConnections;
    public final String camera;
    public final boolean torchAvailable;
    public final boolean torchOn;
    public final float zoom;
    public final float exposureCompensation;
    public final String wbMode;
    public final int colorTemp;
    public final boolean muted;
    public final float audioGain;
    public final String audioInput;
    /**
     * Decoded through the lazy child serializer at element index 16.
     */
    public final List audioInputs;
    public final String audioInputInfo;
    public final boolean displayOn;
    /**
     * Always "fit" when built by the app-side constructor.
     */
    public final String previewMode;
    public final boolean showGrid;
    public final boolean showVu;
    public final boolean showHorizon;
    /**
     * Always true when built by the app-side constructor.
     */
    public final boolean showBattery;
    /**
     * Decoded through the lazy child serializer at element index 22.
     */
    public final List showMargins;
    public final float freeSpaceMb;
    public final int batteryPercent;
    public final boolean batteryCharging;
    public final String thermalState;
    /**
     * overlays, widgets and ndiTally are maps decoded through the lazy child serializers at
     * indices 29, 30 and 34.
     */
    public final Map overlays;
    public final String pauseMode;
    public final String gpsInfo;
    public final GeoLocation gpsLocation;
    public final Map ndiTally;
    public final Map widgets;
    public final String videoPreview;
    /**
     * Per-element serializers, indexed like the first constructor's parameters after the two
     * masks. There are five lazy entries, at 16 audioInputs, 22 showMargins, 29 overlays, 30
     * widgets and 34 ndiTally, and every other entry is null. PUBLICATION mode lets several
     * threads run an initializer at once, but all of them then use the first value stored.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier((byte) 2)), null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier((byte) 3)), null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier((byte) 4)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier((byte) 5)), null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier((byte) 6))};
    /**
     * serializer() delegates to this companion.
     */
    public static final DeviceStateCompanion Companion = new DeviceStateCompanion();

    /** The generated serializer, as Kotlin callers ask for it (DeviceState.serializer()). */
    public static KSerializer serializer() {
        return Companion.serializer();
    }

    /**
     * Decoding constructor. Bit i of seen0 marks element i as present and bit i of seen1 marks
     * element 32 + i, and the parameters after the masks follow element order 0 to 34. All 35 bits
     * are required, so if any element is absent the constructor throws and assigns no field.
     */
    public DeviceState(int seen0, int seen1, String appVersion, String appBuild, boolean streaming, boolean recording, int activeConnections, boolean torchAvailable, boolean torchOn, float exposureCompensation, String camera, float zoom, String wbMode, int colorTemp, boolean muted, float audioGain, String audioInput, String audioInputInfo, List audioInputs, boolean displayOn, String previewMode, boolean showGrid, boolean showHorizon, boolean showVu, List showMargins, boolean showBattery, int batteryPercent, boolean batteryCharging, String thermalState, float freeSpaceMb, String pauseMode, Map overlays, Map widgets, String videoPreview, String gpsInfo, GeoLocation gpsLocation, Map ndiTally) {
        // All 32 bits of the first mask and the low 3 bits of the second must be set; otherwise report the missing fields
        if (-1 != seen0 || 7 != (seen1 & 7)) {
            // Example: with seen0 = -1 and seen1 = 5 (binary 101), word 1 gives missing = 7 & ~5 =
            // 2. Only bit 1 is set, so element 33, gpsLocation, is the one reported.
            int[] seen = {seen0, seen1};
            int[] required = {-1, 7};
            SerialDescriptor descriptor = DeviceStateSerializer.INSTANCE.getDescriptor();
            ArrayList missingFields = new ArrayList<>();
            for (int word = 0; word < 2; word++) {
                // missing keeps the required bits that were not seen; a word whose result is zero
                // is skipped entirely.
                int missing = required[word] & ~seen[word];
                if (missing != 0) {
                    for (int bit = 0; bit < 32; bit++) {
                        if ((missing & 1) != 0) {
                            // word * 32 + bit turns a mask bit into an element index; for example,
                            // word 1 bit 2 gives 34, ndiTally. Bits are scanned from low to high,
                            // so names are listed in element order.
                            missingFields.add(descriptor.getElementName(word * 32 + bit));
                        }
                        missing >>>= 1;
                    }
                }
            }
            // The exception carries every missing name at once, together with the descriptor's
            // serial name.
            throw new MissingFieldException(missingFields, descriptor.getSerialName());
        }
        // Values are stored exactly as decoded, with no null checks and no defaults filled in.
        this.appVersion = appVersion;
        this.appBuild = appBuild;
        this.streaming = streaming;
        this.recording = recording;
        this.activeConnections = activeConnections;
        this.torchAvailable = torchAvailable;
        this.torchOn = torchOn;
        this.exposureCompensation = exposureCompensation;
        this.camera = camera;
        this.zoom = zoom;
        this.wbMode = wbMode;
        this.colorTemp = colorTemp;
        this.muted = muted;
        this.audioGain = audioGain;
        this.audioInput = audioInput;
        this.audioInputInfo = audioInputInfo;
        this.audioInputs = audioInputs;
        this.displayOn = displayOn;
        this.previewMode = previewMode;
        this.showGrid = showGrid;
        this.showHorizon = showHorizon;
        this.showVu = showVu;
        this.showMargins = showMargins;
        this.showBattery = showBattery;
        this.batteryPercent = batteryPercent;
        this.batteryCharging = batteryCharging;
        this.thermalState = thermalState;
        this.freeSpaceMb = freeSpaceMb;
        this.pauseMode = pauseMode;
        this.overlays = overlays;
        this.widgets = widgets;
        this.videoPreview = videoPreview;
        this.gpsInfo = gpsInfo;
        this.gpsLocation = gpsLocation;
        this.ndiTally = ndiTally;
    }

    /**
     * App-side constructor: it takes no presence masks, fills fields from the given values, and
     * sets the app version, app build, preview mode and showBattery itself.
     */
    public DeviceState(boolean streaming, boolean recording, int activeConnections, boolean torchAvailable, boolean torchOn, float exposureCompensation, String camera, float zoom, String wbMode, int colorTemp, boolean muted, float audioGain, String audioInput, String audioInputInfo, ArrayList audioInputs, boolean displayOn, boolean showGrid, boolean showHorizon, boolean showVu, List showMargins, int batteryPercent, boolean batteryCharging, String thermalState, float freeSpaceMb, String pauseMode, LinkedHashMap overlays, LinkedHashMap widgets, String videoPreview, String gpsInfo, GeoLocation gpsLocation, Map ndiTally) {
        // Each getClass() call is a null check: a null overlays, widgets or videoPreview throws
        // NullPointerException before any field is assigned.
        overlays.getClass();
        widgets.getClass();
        videoPreview.getClass();
        // Constant app version and build; decoded instances keep whatever the sender supplied
        // instead.
        this.appVersion = "1.5.14-Web";
        this.appBuild = "531";
        this.streaming = streaming;
        this.recording = recording;
        this.activeConnections = activeConnections;
        this.torchAvailable = torchAvailable;
        this.torchOn = torchOn;
        this.exposureCompensation = exposureCompensation;
        this.camera = camera;
        this.zoom = zoom;
        this.wbMode = wbMode;
        this.colorTemp = colorTemp;
        this.muted = muted;
        this.audioGain = audioGain;
        this.audioInput = audioInput;
        this.audioInputInfo = audioInputInfo;
        this.audioInputs = audioInputs;
        this.displayOn = displayOn;
        this.previewMode = "fit";
        this.showGrid = showGrid;
        this.showHorizon = showHorizon;
        this.showVu = showVu;
        this.showMargins = showMargins;
        this.showBattery = true;
        this.batteryPercent = batteryPercent;
        this.batteryCharging = batteryCharging;
        this.thermalState = thermalState;
        this.freeSpaceMb = freeSpaceMb;
        this.pauseMode = pauseMode;
        // overlays and widgets arrive as LinkedHashMap, so toString prints their entries in
        // insertion order, while map equality in equals ignores that order.
        this.overlays = overlays;
        this.widgets = widgets;
        this.videoPreview = videoPreview;
        this.gpsInfo = gpsInfo;
        this.gpsLocation = gpsLocation;
        this.ndiTally = ndiTally;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceState)) {
            return false;
        }
        DeviceState deviceState = (DeviceState) other;
        // Compares all 35 fields in element order; references go through ObjectEquality.areEqual
        // and floats through Float.compare. With Float.compare, two NaN zoom values count as
        // equal, while 0.0f and -0.0f do not.
        return ObjectEquality.areEqual(this.appVersion, deviceState.appVersion) && ObjectEquality.areEqual(this.appBuild, deviceState.appBuild) && this.streaming == deviceState.streaming && this.recording == deviceState.recording && this.activeConnections == deviceState.activeConnections && this.torchAvailable == deviceState.torchAvailable && this.torchOn == deviceState.torchOn && Float.compare(this.exposureCompensation, deviceState.exposureCompensation) == 0 && ObjectEquality.areEqual(this.camera, deviceState.camera) && Float.compare(this.zoom, deviceState.zoom) == 0 && ObjectEquality.areEqual(this.wbMode, deviceState.wbMode) && this.colorTemp == deviceState.colorTemp && this.muted == deviceState.muted && Float.compare(this.audioGain, deviceState.audioGain) == 0 && ObjectEquality.areEqual(this.audioInput, deviceState.audioInput) && ObjectEquality.areEqual(this.audioInputInfo, deviceState.audioInputInfo) && ObjectEquality.areEqual(this.audioInputs, deviceState.audioInputs) && this.displayOn == deviceState.displayOn && ObjectEquality.areEqual(this.previewMode, deviceState.previewMode) && this.showGrid == deviceState.showGrid && this.showHorizon == deviceState.showHorizon && this.showVu == deviceState.showVu && ObjectEquality.areEqual(this.showMargins, deviceState.showMargins) && this.showBattery == deviceState.showBattery && this.batteryPercent == deviceState.batteryPercent && this.batteryCharging == deviceState.batteryCharging && ObjectEquality.areEqual(this.thermalState, deviceState.thermalState) && Float.compare(this.freeSpaceMb, deviceState.freeSpaceMb) == 0 && ObjectEquality.areEqual(this.pauseMode, deviceState.pauseMode) && ObjectEquality.areEqual(this.overlays, deviceState.overlays) && ObjectEquality.areEqual(this.widgets, deviceState.widgets) && ObjectEquality.areEqual(this.videoPreview, deviceState.videoPreview) && ObjectEquality.areEqual(this.gpsInfo, deviceState.gpsInfo) && ObjectEquality.areEqual(this.gpsLocation, deviceState.gpsLocation) && ObjectEquality.areEqual(this.ndiTally, deviceState.ndiTally);
    }

    /**
     * hashCode dereferences appVersion, overlays and widgets directly, and throws if any is null.
     * audioInputInfo, audioInputs, gpsLocation and ndiTally may be null and then contribute 0.
     */
    @Override
    public final int hashCode() {
        // Folds all 35 fields in the same order as equals. Where a step is written out inline, as
        // for audioInputInfo, the running value gains the field's hash and is then multiplied by
        // 31.
        int hash = JsonUtils.hashWithBoolean(JsonUtils.hashWithBoolean(JsonUtils.hashWithString(this.appVersion.hashCode() * 31, 31, this.appBuild), 31, this.streaming), 31, this.recording);
        int hash2 = JsonUtils.hashWithBoolean(JsonUtils.hashWithBoolean(StringFormatter.hashWithInt(this.activeConnections, hash, 31), 31, this.torchAvailable), 31, this.torchOn);
        int hash3 = JsonUtils.hashWithString(StringFormatter.hashWithFloat(this.exposureCompensation, hash2, 31), 31, this.camera);
        int hash4 = JsonUtils.hashWithString(StringFormatter.hashWithFloat(this.zoom, hash3, 31), 31, this.wbMode);
        int hash5 = JsonUtils.hashWithBoolean(StringFormatter.hashWithInt(this.colorTemp, hash4, 31), 31, this.muted);
        int hash6 = JsonUtils.hashWithString(StringFormatter.hashWithFloat(this.audioGain, hash5, 31), 31, this.audioInput);
        String audioInputInfo = this.audioInputInfo;
        int hash7 = (hash6 + (audioInputInfo == null ? 0 : audioInputInfo.hashCode())) * 31;
        List audioInputs = this.audioInputs;
        int hash8 = JsonUtils.hashWithBoolean(JsonUtils.hashWithBoolean(JsonUtils.hashWithBoolean(JsonUtils.hashWithString(JsonUtils.hashWithBoolean((hash7 + (audioInputs == null ? 0 : audioInputs.hashCode())) * 31, 31, this.displayOn), 31, this.previewMode), 31, this.showGrid), 31, this.showHorizon), 31, this.showVu);
        int hash9 = JsonUtils.hashWithBoolean(JsonUtils.hashWithObject(this.showMargins, hash8, 31), 31, this.showBattery);
        int hash10 = JsonUtils.hashWithString(JsonUtils.hashWithBoolean(StringFormatter.hashWithInt(this.batteryPercent, hash9, 31), 31, this.batteryCharging), 31, this.thermalState);
        int hash11 = JsonUtils.hashWithString(StringFormatter.hashWithFloat(this.freeSpaceMb, hash10, 31), 31, this.pauseMode);
        int hash12 = (this.overlays.hashCode() + hash11) * 31;
        int hash13 = JsonUtils.hashWithString(JsonUtils.hashWithString((this.widgets.hashCode() + hash12) * 31, 31, this.videoPreview), 31, this.gpsInfo);
        int hash14 = ((this.gpsLocation == null ? 0 : this.gpsLocation.hashCode()) + hash13) * 31;
        // ndiTally is the last field, so its hash is added without a final multiply by 31.
        return (this.ndiTally == null ? 0 : this.ndiTally.hashCode()) + hash14;
    }

    @Override
    public final String toString() {
        // Labels each field with a snake_case key in element order; fields appended directly with
        // StringBuilder.append print a null reference as "null".
        StringBuilder builder = Errors.newBuilder("DeviceState(app_version=", this.appVersion, ", app_build=", this.appBuild, ", streaming=");
        StringFormatter.appendBooleanPair(builder, this.streaming, ", recording=", this.recording, ", active_connections=");
        builder.append(this.activeConnections);
        builder.append(", torch_available=");
        builder.append(this.torchAvailable);
        builder.append(", torch_on=");
        builder.append(this.torchOn);
        builder.append(", exposure_compensation=");
        builder.append(this.exposureCompensation);
        builder.append(", camera=");
        builder.append(this.camera);
        builder.append(", zoom=");
        builder.append(this.zoom);
        builder.append(", wb_mode=");
        builder.append(this.wbMode);
        builder.append(", color_temp=");
        builder.append(this.colorTemp);
        builder.append(", muted=");
        builder.append(this.muted);
        builder.append(", audio_gain=");
        builder.append(this.audioGain);
        builder.append(", audio_input=");
        Errors.appendStringPair(builder, this.audioInput, ", audio_input_info=", this.audioInputInfo, ", audio_inputs=");
        builder.append(this.audioInputs);
        builder.append(", display_on=");
        builder.append(this.displayOn);
        builder.append(", preview_mode=");
        builder.append(this.previewMode);
        builder.append(", show_grid=");
        builder.append(this.showGrid);
        builder.append(", show_horizon=");
        StringFormatter.appendBooleanPair(builder, this.showHorizon, ", show_vu=", this.showVu, ", show_margins=");
        builder.append(this.showMargins);
        builder.append(", show_battery=");
        builder.append(this.showBattery);
        builder.append(", battery_percent=");
        builder.append(this.batteryPercent);
        builder.append(", battery_charging=");
        builder.append(this.batteryCharging);
        builder.append(", thermal_state=");
        builder.append(this.thermalState);
        builder.append(", free_space_mb=");
        builder.append(this.freeSpaceMb);
        builder.append(", pause_mode=");
        builder.append(this.pauseMode);
        builder.append(", overlays=");
        builder.append(this.overlays);
        builder.append(", widgets=");
        builder.append(this.widgets);
        builder.append(", video_preview=");
        builder.append(this.videoPreview);
        builder.append(", gps_info=");
        builder.append(this.gpsInfo);
        builder.append(", gps_location=");
        builder.append(this.gpsLocation);
        builder.append(", ndi_tally=");
        builder.append(this.ndiTally);
        builder.append(")");
        return builder.toString();
    }
}
