package unnamed;

import android.media.MediaCodecInfo;

/** The codec queries the settings code calls under this name. */
public class CodecLookup {

    /** The first regular encoder for MIME type mime, or null when the device has none. */
    public static MediaCodecInfo findEncoder(String mime) {
        return StreamerHelpers.findEncoder(mime);
    }

    /**
     * The size to encode at: size itself when the encoder takes it, else the largest preset no
     * bigger than size that it takes, else size unchanged (the encoder then reports the error).
     */
    public static Size2 selectVideoSize(androidx.datastore.core.DataStore<?> store, MediaCodecInfo codec, String mime, Size2 size) {
        MediaCodecInfo.VideoCapabilities caps = codec.getCapabilitiesForType(mime).getVideoCapabilities();
        if (caps == null || caps.isSizeSupported(size.width, size.height)) {
            return size;
        }
        for (Size2 preset : PRESETS) {
            if (preset.width <= size.width && preset.height <= size.height && caps.isSizeSupported(preset.width, preset.height)) {
                return preset;
            }
        }
        return size;
    }

    /** The sizes tried, largest first (the same list as BitrateModeTable.getResolutionPresets). */
    private static final Size2[] PRESETS = {
        new Size2(3840, 2160), new Size2(2560, 1440), new Size2(1920, 1080),
        new Size2(1280, 720), new Size2(960, 540), new Size2(640, 360),
    };

    /** mode when the encoder supports that bitrate mode, else -1 (the encoder's default). */
    public static int getSupportedBitrateMode(MediaCodecInfo codec, String mime, int mode) {
        if (mode < 0) {
            return -1;
        }
        MediaCodecInfo.EncoderCapabilities caps = codec.getCapabilitiesForType(mime).getEncoderCapabilities();
        return caps != null && caps.isBitrateModeSupported(mode) ? mode : -1;
    }

    /** The encoder's highest level of profile, or null when it lacks the profile (or profile is -1). */
    public static MediaCodecInfo.CodecProfileLevel findProfileLevel(MediaCodecInfo codec, String mime, int profile) {
        if (profile < 0) {
            return null;
        }
        MediaCodecInfo.CodecProfileLevel best = null;
        for (MediaCodecInfo.CodecProfileLevel level : codec.getCapabilitiesForType(mime).profileLevels) {
            if (level.profile == profile && (best == null || level.level > best.level)) {
                best = level;
            }
        }
        return best;
    }

    /**
     * The default video bitrate in kbps for a picture height and frame rate: a step per common
     * height, half again above 30 fps, and about two thirds for HEVC, which compresses better.
     */
    public static int getDefaultBitrate(String mime, int height, float frameRate) {
        int kbps;
        if (height >= 2160) {
            kbps = 20000;
        } else if (height >= 1440) {
            kbps = 10000;
        } else if (height >= 1080) {
            kbps = 4500;
        } else if (height >= 720) {
            kbps = 2500;
        } else if (height >= 540) {
            kbps = 1500;
        } else {
            kbps = 800;
        }
        if (frameRate > 30f) {
            kbps = kbps * 3 / 2;
        }
        if ("video/hevc".equals(mime)) {
            kbps = kbps * 2 / 3;
        }
        return kbps;
    }

    /**
     * The device's cameras (CompatHelpers.listCameras), the list the settings export's and import's video section
     * are given.
     */
    public static java.util.List videoCodecs(android.content.Context context) {
        return CompatHelpers.listCameras(context);
    }

    /** Whether the layers screen's location permission is granted (ImageLayerToggle's GPS layer check). */
    public static boolean isReady(TabList permission) {
        return TabListUtils.matches(permission);
    }
}
