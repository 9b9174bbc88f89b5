/*
 * Holds the stream setting keys with their defaults and turns their stored values into a video
 * encoder configuration. buildEncoderConfig is the main path: it takes the stored codec type,
 * falls back to AVC when no encoder is found, then fills size, frame rate, key-frame interval,
 * B-frames, profile, bitrate, bitrate mode and layer count. The resolve helpers supply the values
 * that depend on the codec type. Each value read back is cast to String or Boolean, matching the
 * setting's declared type.
 */
package unnamed

import android.media.MediaCodecInfo
import android.os.Build
import com.dorsara.streamer.entity.Connection
import unnamed.SettingsDataStore as CoroutineScope // the settings store these functions read

object BitrateModeTable {
    val bypassResolutionVerification = BooleanSetting("bypass_resolution_verification", false)
    val useBitrateTable = BooleanSetting("use_bitrate_table", true)
    val bitrateEdit = StringSetting("bitrate_edit", "2000")
    val keyFrameIntervalEdit = StringSetting("key_frame_interval_edit", "2")
    val bFrames = BooleanSetting("b_frames", false)
    val videoCodec = StringSetting("video_codec", "video/avc")
    /**
     * Stored as text, and resolveBitrateValue parses it with -1 as the fallback, the same value as
     * this default; the profile defaults below work the same way in resolveCodecProfile.
     */
    val videoBitrateMode = StringSetting("video_bitrate_mode", "-1")
    val hevcBitrateMode = StringSetting("hevc_bitrate_mode", "-1")
    val avcCodecProfile = StringSetting("avc_codec_profile", "-1")
    val hevcCodecProfile = StringSetting("hevc_codec_profile", "-1")
    val adaptiveBitrate = StringSetting("adaptive_bitrate", "0")
    val adaptiveFps = BooleanSetting("adaptive_fps", false)

    fun getResolutionPresets(): List<Size2> = listOf(
        Size2(3840, 2160),
        Size2(2560, 1440),
        Size2(1920, 1080),
        Size2(1280, 720),
        Size2(960, 540),
        Size2(640, 360),
    )

    fun getBitrateModes(): List<Int> = listOf(1, 2, 4)

    /**
     * Keeps a value within 100 to 100000, and resolveBitrateLimit multiplies the result by 1000,
     * so a manual entry of 2000 becomes 2,000,000 and 50 becomes 100,000.
     */
    fun clampBitrate(value: Int): Int = value.coerceIn(100..100_000)

    fun parseBitrate(str: String): Int {
        // A fallback of 0 never survives, because the clamp raises it to 100.
        val value = IntParser.parseOrDefault(0, str)
        return clampBitrate(value)
    }

    // Values above the largest allowed one fall back to 4, everything else unknown to 2.
    fun normalizeChannels(value: Int): Int {
        // Worked cases: 2 stays 2, 3 is not in the list and is below 5 so it becomes 2, 9 becomes
        // 4, and 0 or negatives become 2.
        if (value in getBitrateModes()) return value
        if (value in 5..Int.MAX_VALUE) return 4
        return 2
    }

    fun parseChannels(str: String): Int {
        val value = IntParser.parseOrDefault(0, str)
        return normalizeChannels(value)
    }

    fun buildAvcProfileMap(): LinkedHashMap<Int, *> {
        val map = LinkedHashMap<Int, Any>()
        map[1] = AvcBaselineProfile
        // LinkedHashMap keeps insertion order, so iteration yields keys in the order written here,
        // not in numeric order; the constrained entries exist only above API 26.
        if (Build.VERSION.SDK_INT > 26) {
            map[65536] = AvcConstrainedBaselineProfile
            map[524288] = AvcConstrainedHighProfile
        }
        map[4] = AvcExtendedProfile
        map[8] = AvcHighProfile
        map[16] = AvcHigh10Profile
        map[32] = AvcHigh422Profile
        map[64] = AvcHigh444Profile
        map[2] = AvcMainProfile
        return map
    }

    fun buildHevcProfileMap(): LinkedHashMap<Int, *> {
        val map = LinkedHashMap<Int, Any>()
        map[1] = HevcMainProfile
        map[2] = HevcMain10Profile
        map[4096] = HevcMain10Hdr10Profile
        // The HDR10+ entry exists only above API 28.
        if (Build.VERSION.SDK_INT > 28) {
            map[8192] = HevcMain10Hdr10PlusProfile
        }
        return map
    }

    suspend fun buildEncoderConfig(scope: CoroutineScope, size: Size2, fps: Int): StreamSpec {
        val spec = StreamSpec()
        spec.mimeType = videoCodec.read(scope) as String

        var codec = CodecLookup.findEncoder(spec.mimeType)
        if (codec == null) {
            spec.mimeType = "video/avc"
            codec = CodecLookup.findEncoder(spec.mimeType)
        }
        // If neither the stored type nor AVC has an encoder, the spec returns early with only
        // mimeType set and every other field as StreamSpec constructs it.
        if (codec == null) return spec

        val mime = spec.mimeType!!
        // When hasOptions is false, the stored settings are ignored: B-frames become 0, the
        // profile null, the bitrate mode -1 and the layer count 1.
        val hasOptions = IntParser.hasEncoderOptions(mime)

        spec.videoSize = CodecLookup.selectVideoSize(scope, codec, mime, size)
        spec.frameRate = fps.toFloat()
        // The stored interval is used as entered; unparseable text gives 2.
        spec.keyFrameInterval = IntParser.parseOrDefault(2, keyFrameIntervalEdit.read(scope) as String)
        spec.maxBFrames = if (hasOptions) readBFramesFlag(scope) else 0
        spec.profileLevel = if (hasOptions) resolveCodecProfile(scope, codec, mime) else null
        // Runs after videoSize is set because the table lookup uses the chosen height, which can
        // differ from the requested size.
        spec.bitrate = resolveBitrateLimit(scope, mime, spec.videoSize!!, spec.frameRate)
        spec.bitrateMode = if (hasOptions) resolveBitrateValue(scope, codec, mime) else -1
        spec.layerCount = if (!hasOptions) 1 else if (ConfigKeys.dualLayer.read(scope)) 2 else 1
        return spec
    }

    suspend fun resolveBitrateValue(scope: CoroutineScope, codec: MediaCodecInfo, mime: String): Int {
        // Only the exact string video/hevc selects the HEVC key; every other type uses the shared
        // video key.
        val key = if (mime == "video/hevc") hevcBitrateMode else videoBitrateMode
        val stored = key.read(scope) as String
        return CodecLookup.getSupportedBitrateMode(codec, mime, IntParser.parseOrDefault(-1, stored))
    }

    suspend fun resolveCodecProfile(scope: CoroutineScope, codec: MediaCodecInfo, mime: String): MediaCodecInfo.CodecProfileLevel? {
        val key = if (mime == "video/hevc") hevcCodecProfile else avcCodecProfile
        val stored = key.read(scope) as String
        return CodecLookup.findProfileLevel(codec, mime, IntParser.parseOrDefault(-1, stored))
    }

    suspend fun resolveBitrateLimit(scope: CoroutineScope, mime: String, size: Size2, frameRate: Float): Int {
        val value = if (useBitrateTable.read(scope)) {
            CodecLookup.getDefaultBitrate(mime, size.height, frameRate)
        } else {
            parseBitrate(bitrateEdit.read(scope) as String)
        }
        return value * 1000
    }

    suspend fun resolveFrameRate(scope: CoroutineScope, camera: CameraInfo2): Int {
        val stored = CameraConfig.readFpsRange(scope)
        val range = camera.findMatching(stored)
        // Without a matching range the frame rate is 30; otherwise it is the row value of the
        // matched range.
        return range?.row ?: 30
    }

    suspend fun readBFramesFlag(scope: CoroutineScope): Int {
        return if (bFrames.read(scope)) 1 else 0
    }

    // Returns a reduced configuration when a matching NDI connection is stored, otherwise null.
    fun hevcFallbackConfig(spec: StreamSpec): StreamSpec? {
        val box = AppDatabase.boxStore.boxFor(Connection::class.java)
        // Counts stored Connection entities whose url and active fields match both conditions; any
        // count above 0 yields the reduced spec.
        return if (box.query(ConnectionDescriptor.urlField.f("ndi://larix").and(ConnectionDescriptor.activeField.b())).build().count() > 0) {
            val fallback = StreamSpec()
            fallback.mimeType = spec.mimeType
            fallback.videoSize = Size2(640, 360)
            // Caps the frame rate at 30, so 60 becomes 30 and 25 stays 25; HEVC then gets half the
            // bitrate of other types.
            fallback.frameRate = minOf(spec.frameRate, 30f)
            fallback.bitrate = if (fallback.mimeType == "video/hevc") 250_000 else 500_000
            fallback.bitrateMode = spec.bitrateMode
            fallback
        } else null
    }

    /** The video sizes (picture heights) the video settings screen offers: those of the resolution presets. */
    @JvmStatic
    fun sizes(): List<Number> = getResolutionPresets().map { it.height }
}
