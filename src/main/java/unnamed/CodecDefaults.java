/*
 * Shared constants set up when the class initializes. One is a protobuf map-entry default for
 * String keys with PreferencesProto.Value messages. The others are five preference handles read
 * once from CameraConfig.INSTANCE.
 */
package unnamed;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.WireFormat;

public abstract class CodecDefaults {
    public static final MapEntryLite<String, PreferencesProto.Value> defaultCodec;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
        PreferencesProto.Value defaultValue = PreferencesProto.Value.getDefaultInstance();
        // newDefaultInstance takes the key type, default key, value type and default value. A map
        // entry whose key or value field is absent on the wire takes these defaults.
        defaultCodec = MapEntryLite.newDefaultInstance(keyType, "", valueType, defaultValue);
    }

    // The camera settings the default bitrate is worked out from (CameraConfig's).

    /** "0": no concurrent cameras, so the stream's own height and frame rate apply. */
    public static final StringPref concurrentCameraMode = CameraConfig.INSTANCE.getConcurrentCameraMode();

    public static final IntPref streamHeight = CameraConfig.INSTANCE.getStreamHeight();

    public static final IntPref fpsRangeMax = CameraConfig.INSTANCE.getFpsRangeMax();

    public static final StringPref concurrentCamVideoSize = CameraConfig.INSTANCE.getConcurrentCamVideoSize();

    public static final StringPref concurrentCamFps = CameraConfig.INSTANCE.getConcurrentCamFps();
}
