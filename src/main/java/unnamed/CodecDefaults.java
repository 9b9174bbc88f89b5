package unnamed;

/**
 * Shared codec with string keys and message values, defaulting to MessageDescriptor's default
 * instance.
 */
public abstract class CodecDefaults {
    public static final Codec defaultCodec;

    static {
        StringType keyType = WireFieldType.STRING;
        MessageType valueType = WireFieldType.MESSAGE;
        MessageDescriptor defaultValue = MessageDescriptor.getDefaultInstance();
        defaultCodec = new Codec(keyType, valueType, defaultValue);
    }

    // The camera settings the default bitrate is worked out from (CameraConfig's).

    /** "0": no concurrent cameras, so the stream's own height and frame rate apply. */
    public static final StringPref concurrentCameraMode = CameraConfig.INSTANCE.getConcurrentCameraMode();

    public static final IntPref streamHeight = CameraConfig.INSTANCE.getStreamHeight();

    public static final IntPref fpsRangeMax = CameraConfig.INSTANCE.getFpsRangeMax();

    public static final StringPref concurrentCamVideoSize = CameraConfig.INSTANCE.getConcurrentCamVideoSize();

    public static final StringPref concurrentCamFps = CameraConfig.INSTANCE.getConcurrentCamFps();
}
