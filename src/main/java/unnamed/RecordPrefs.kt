/*
 * Turns recording and snapshot preferences into recorder settings, file names and output
 * destinations. Suspending extension functions on SettingsDataStore read the stored values.
 * configureRecorder combines a resolution choice, an encoder lookup and bitrate settings into a
 * VideoTrackInfo. createRecordFile and saveSnapshot first try a document created under the stored
 * SAF tree URI and hand its descriptor or stream to the streamer. If that does not succeed, they
 * call saveVideoFile or saveFallback instead. Both name their output through buildRecordFileName.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.media.MediaCodecInfo
import android.net.Uri
import android.os.Build
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.DocumentsContract
import android.util.Log
import com.dorsara.streamer.StreamerService
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import unnamed.StringPref as DownloadRequest
import unnamed.RecordingMode as MediaType
import unnamed.recordprefs.audioRadioModePref
import unnamed.recordprefs.checkSelfPermissionCompat
import unnamed.recordprefs.fileNameFor
import unnamed.recordprefs.findProfileLevel
import unnamed.recordprefs.findStorageVolume
import unnamed.recordprefs.getSupportedBitrateMode
import unnamed.recordprefs.isExtendedSettingsSupported
import unnamed.recordprefs.logError
import unnamed.recordprefs.logVerbose
import unnamed.recordprefs.photoCapture
import unnamed.recordprefs.recordConfig
import unnamed.recordprefs.requested
import unnamed.recordprefs.saveFallback
import unnamed.recordprefs.saveVideoFile
import unnamed.recordprefs.selectVideoSize
import unnamed.recordprefs.settings
import unnamed.recordprefs.sink
import unnamed.recordprefs.threadsByRole
import unnamed.recordprefs.toIntValueOrDefault

/**
 * Returns a new size with width and height exchanged; configureRecorder applies it to custom sizes
 * when the front camera is used, so 1280x720 becomes 720x1280.
 */
private fun Size2.swapped(): Size2 = Size2(height, width)

/**
 * Holds the recording preference keys with their defaults, plus helpers that validate those values
 * and apply them to the streamer.
 */
object RecordPrefs {
    @JvmField val mp4RecordPref = BooleanPref("pref_mp4rec_key", false)
    @JvmField val splitRecordPref = BooleanPref("split_record", true)
    // Minutes per split segment, read through parseRecordDuration, which also supplies the
    // 30-minute fallback.
    @JvmField val recordDurationPref = DownloadRequest("record_duration", "30")
    @JvmField val recordFilePrefixPref = DownloadRequest("record_file_prefix", "")
    // Raw value passed through clampBitrate and then converted from MiB to bytes by
    // getReserveSpaceBytes.
    @JvmField val reserveSpacePref = IntPref("reserve_space_value", 0)
    // An empty string means no SAF tree is chosen; both createRecordFile and saveSnapshot then go
    // straight to their fallbacks.
    @JvmField val safUriPref = DownloadRequest("saf_uri", "")
    @JvmField val useCustomRecorderPref = BooleanPref("use_custom_recorder", false)
    // The parsed value is multiplied by 1000 before it is stored as the track bitrate.
    @JvmField val bitratePref = DownloadRequest("bitrate_record", "2000")
    @JvmField val videoCodecPref = DownloadRequest("video_codec_record", "video/avc")
    // The "-1" defaults here and below are passed unchanged to getSupportedBitrateMode or
    // findProfileLevel as the requested value.
    @JvmField val videoBitrateModePref = DownloadRequest("video_bitrate_mode_record", "-1")
    @JvmField val hevcBitrateModePref = DownloadRequest("hevc_bitrate_mode_record", "-1")
    @JvmField val avcCodecProfilePref = DownloadRequest("avc_codec_profile_record", "-1")
    @JvmField val hevcCodecProfilePref = DownloadRequest("hevc_codec_profile_record", "-1")
    // The -1 defaults make readCustomRecorderSize return null, because it requires both dimensions
    // to be positive.
    @JvmField val customRecorderWidthPref = IntPref("custom_recorder_width", -1)
    @JvmField val customRecorderHeightPref = IntPref("custom_recorder_height", -1)
    // "0" means no preset; getCustomResolution maps the other strings to fixed sizes.
    @JvmField val customRecorderMulticamVideoSizePref =
        DownloadRequest("custom_recorder_multicam_video_size", "0")
    @JvmField val recorderWithOverlaysPref = BooleanPref("recorder_with_overlays", true)

    // Reserved space in MiB, rounded down to a multiple of 256
    @JvmStatic
    fun clampBitrate(value: Int): Int {
        // Offsets by 512, clamps to 512..10240 and then truncates to a 256 step, so 0 gives 512,
        // 300 gives 812 and then 768, and 20000 gives 10240.
        return ((value + 512).coerceIn(512..10240) / 256) * 256
    }

    @JvmStatic
    fun sanitizeFileName(name: String): String {
        // Drops every character in the listed set, trims the ends and keeps at most 50 characters,
        // so " a/b:c " becomes "abc".
        return name
            .filterNot { it in "|\\?*<>\":/'" }
            .trim()
            .take(50)
    }

    @JvmStatic
    fun parseRecordDuration(value: String): Int {
        // The first argument, 0, is the default value, and 0 lies outside the accepted range
        // below.
        val parsed = toIntValueOrDefault(0, value)
        // Only 1 to 1439 minutes are kept, so "90" gives 90, while "0", "1440" or text that does
        // not parse give 30.
        return if (parsed in 1 until 24 * 60) parsed else 30
    }

    suspend fun SettingsDataStore.readCustomRecorderSize(): Size2? {
        val width = customRecorderWidthPref.read(this)
        val height = customRecorderHeightPref.read(this)
        // A size is returned only when both stored dimensions are above zero; anything else gives
        // null, so callers use their own resolution.
        return if (width > 0 && height > 0) Size2(width, height) else null
    }

    suspend fun SettingsDataStore.getCustomResolution(): Size2? {
        // Any unlisted string, "720" included, falls through to 1280x720.
        return when (customRecorderMulticamVideoSizePref.read(this)) {
            "0" -> null
            "360" -> Size2(480, 360)
            "540" -> Size2(960, 540)
            "1080" -> Size2(1920, 1080)
            else -> Size2(1280, 720)
        }
    }

    suspend fun SettingsDataStore.getBitrateModeValue(codec: MediaCodecInfo, mime: String): Int {
        // Only "video/hevc" has its own setting; every other MIME type uses the general video
        // setting.
        val preference = if (mime == "video/hevc") hevcBitrateModePref else videoBitrateModePref
        return codec.getSupportedBitrateMode(mime, toIntValueOrDefault(-1, preference.read(this)))
    }

    suspend fun SettingsDataStore.getCodecProfileValue(codec: MediaCodecInfo, mime: String): MediaCodecInfo.CodecProfileLevel? {
        val preference = if (mime == "video/hevc") hevcCodecProfilePref else avcCodecProfilePref
        return codec.findProfileLevel(mime, toIntValueOrDefault(-1, preference.read(this)))
    }

    @JvmStatic
    fun getCustomRecorderSize(): Size2 {
        // Reads the values without suspending and without validation, so the -1 defaults come back
        // as they are, unlike readCustomRecorderSize.
        return Size2(customRecorderWidthPref.value, customRecorderHeightPref.value)
    }

    suspend fun SettingsDataStore.buildRecordFileName(isPhoto: Boolean): String {
        // Photos always use "IMG_". Recordings use the sanitized user prefix, or "AUD_" or "MVI_"
        // when that prefix is empty after sanitizing.
        val prefix = if (isPhoto) {
            "IMG_"
        } else {
            sanitizeFileName(recordFilePrefixPref.read(this)).ifEmpty {
                if (audioRadioModePref.read(this)) "AUD_" else "MVI_"
            }
        }
        // Photo names add "_SS", the milliseconds, so shots taken in the same second usually get
        // different names.
        val dateFormat = if (isPhoto) "yyyyMMddHHmmss_SS" else "yyyyMMddHHmmss"
        // Locale.US keeps the digits in the timestamp ASCII whatever the device locale is.
        return "$prefix${SimpleDateFormat(dateFormat, Locale.US).format(Date())}"
    }

    suspend fun SettingsDataStore.configureRecorder(
        resolution: Size2,
        cameraIndex: Int,
        isFrontCamera: Boolean,
        cameraMode: ConcurrentCameraMode,
    ): VideoTrackInfo {
        // With concurrent cameras off, the free width and height settings apply; otherwise the
        // multicam preset is used.
        val customResolution = if (cameraMode == ConcurrentCameraMode.OFF) readCustomRecorderSize() else getCustomResolution()
        // A null custom size falls back to the resolution passed in; a custom size is swapped for
        // the front camera only.
        val effectiveResolution = customResolution?.let {
            if (isFrontCamera) it.swapped() else it
        } ?: resolution

        return VideoTrackInfo().also { trackInfo ->
            trackInfo.mimeType = videoCodecPref.read(this)
            // If no encoder exists for the stored MIME type, the track is switched to "video/avc"
            // and the lookup is retried.
            val codec = trackInfo.mimeType.findEncoder() ?: run {
                trackInfo.mimeType = "video/avc"
                "video/avc".findEncoder()
            }
            // When no encoder is found even for AVC, the track is returned with only mimeType set.
            if (codec != null) {
                // Without extended settings, the profile stays null and the bitrate mode stays -1
                // instead of using the stored preferences.
                val supportsExtendedSettings = trackInfo.mimeType.isExtendedSettingsSupported
                trackInfo.videoSize = selectVideoSize(codec, trackInfo.mimeType, effectiveResolution)
                trackInfo.cameraIndex = cameraIndex
                // The key frame interval defaults to 2 when the stored value does not parse.
                trackInfo.keyFrameInterval = IntParser.parseOrDefault(2, BitrateModeTable.keyFrameIntervalEdit.read(this))
                trackInfo.profileLevel = if (supportsExtendedSettings) getCodecProfileValue(codec, trackInfo.mimeType) else null
                trackInfo.bitrate = BitrateModeTable.parseBitrate(bitratePref.read(this)) * 1000
                trackInfo.bitrateMode = if (supportsExtendedSettings) getBitrateModeValue(codec, trackInfo.mimeType) else -1
                trackInfo.showOverlays = recorderWithOverlaysPref.read(this)
            }
        }
    }

    suspend fun hasStoragePermission(context: BaseStreamerService, scope: SettingsDataStore): Boolean {
        // Requires MP4 recording to be enabled. From Android Q on no runtime check is made;
        // earlier versions need WRITE_EXTERNAL_STORAGE granted, which is result 0.
        return mp4RecordPref.read(scope) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || context.checkSelfPermissionCompat(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0)
    }

    suspend fun SettingsDataStore.getRecordDuration(): Duration {
        // With split recording off, the result is Duration.ZERO; with it on, "45" becomes 45
        // minutes.
        return if (splitRecordPref.read(this)) {
            parseRecordDuration(recordDurationPref.read(this)).toDuration(DurationUnit.MINUTES)
        } else {
            Duration.ZERO
        }
    }

    suspend fun SettingsDataStore.getReserveSpaceBytes(): Long {
        // Converting to Long before multiplying avoids Int overflow: the maximum 10240 MiB is
        // 10,737,418,240 bytes, and the default 0 gives 512 MiB, or 536,870,912 bytes.
        return clampBitrate(reserveSpacePref.read(this)).toLong() * 1024 * 1024
    }

    suspend fun createRecordFile(
        context: BaseStreamerService,
        scope: SettingsDataStore,
        streamer: StreamerBase,
        mediaType: MediaType,
        splitRecord: Boolean,
        container: Int,
    ): Boolean {
        // Without the MP4 preference nothing is created, not even through the fallback.
        if (!mp4RecordPref.read(scope)) return false

        // The SAF tree is used only from Android O on; older versions go straight to
        // saveVideoFile.
        val safUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) safUriPref.read(scope) else ""
        val baseName = scope.buildRecordFileName(false)
        var useSaf = safUri.isNotEmpty()
        var saved = false

        if (useSaf) {
            try {
                val resolver = context.contentResolver
                // Converts the stored tree URI into the document URI of the tree root, which
                // createDocument needs as its parent.
                val treeUri = Uri.parse(safUri).let { rawUri ->
                    DocumentsContract.buildDocumentUriUsingTree(rawUri, DocumentsContract.getTreeDocumentId(rawUri))
                }
                if (resolver != null && treeUri != null) {
                    // Container 1 selects WebM and any other value selects MP4; audio-only
                    // recordings get the audio variant of the type.
                    val mimeType = if (container == 1) {
                        if (mediaType == MediaType.AUDIO_ONLY) "audio/webm" else "video/webm"
                    } else if (mediaType == MediaType.AUDIO_ONLY) {
                        "audio/mp4"
                    } else {
                        "video/mp4"
                    }
                    val fileUri = DocumentsContract.createDocument(resolver, treeUri, mimeType, fileNameFor(baseName, mediaType, container))
                    if (fileUri != null) {
                        val pfd = resolver.openFileDescriptor(fileUri, "rw")
                        if (pfd?.fileDescriptor != null) {
                            // Split mode swaps the output of a running recording. The result is
                            // true whenever a record config exists, even if its sink does not take
                            // the new document.
                            // A document the recording doesn't take is closed and deleted again.
                            fun discard() {
                                pfd.close()
                                runCatching { DocumentsContract.deleteDocument(resolver, fileUri) }
                            }
                            saved = if (splitRecord) {
                                // Switch the running recording over to the new document
                                streamer.recordConfig?.let { existing ->
                                    val fd = pfd.fileDescriptor
                                    // The new document is handed over only to a running SAF
                                    // recording that has video; in every other case it is
                                    // discarded, but the result stays true.
                                    if (existing.muxerSink == MuxerSink.SAF && existing.mode != MediaType.AUDIO_ONLY) {
                                        existing.nextPath = null
                                        existing.nextDescriptor = fd
                                        existing.nextOutput = pfd
                                        existing.nextUri = fileUri
                                    } else {
                                        discard()
                                    }
                                    true
                                } ?: run {
                                    discard()
                                    false
                                }
                            } else {
                                // The current recording is stopped before the new config replaces
                                // it.
                                streamer.stopRecord()
                                // Audio-only when there is no video encoder, video-only when there
                                // is video but no audio encoder, otherwise the requested type.
                                var outputMedia = MediaType.AUDIO_ONLY
                                if (streamer.videoEncoder != null) {
                                    outputMedia = if (streamer.audioEncoder == null) MediaType.VIDEO_ONLY else mediaType
                                }
                                if (pfd.fileDescriptor != null) {
                                    // The recording runs on the RECORD role's entry when one
                                    // exists, otherwise on MAIN.
                                    val jobId = streamer.threadsByRole[ThreadRole.RECORD] ?: streamer.threadsByRole[ThreadRole.MAIN]
                                    streamer.recordConfig = EncoderConfig(jobId, streamer.settings, pfd, fileUri, MuxerSink.SAF, outputMedia, container)
                                    // Whatever startRecord returns becomes the result of this
                                    // method.
                                    streamer.startRecord(outputMedia)
                                } else {
                                    false
                                }
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                // Only the listed exception types are logged and handled; any other exception
                // propagates to the caller.
                when (exception) {
                    is IOException,
                    is IllegalArgumentException,
                    is IllegalStateException,
                    is SecurityException,
                    is UnsupportedOperationException -> Log.getStackTraceString(exception).logError()
                    else -> throw exception
                }
                useSaf = false
            }
        }

        // Also covers the case where SAF was attempted but no document, descriptor or record
        // config was obtained.
        if (!useSaf || !saved) {
            saved = saveVideoFile(context, streamer, baseName, mediaType, splitRecord, container)
        }
        return saved
    }

    suspend fun getStorageVolume(context: BaseStreamerService, scope: SettingsDataStore): StorageVolume {
        val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        val primaryVolume = storageManager.primaryStorageVolume
        val safUri = safUriPref.read(scope)
        if (safUri.isEmpty()) return primaryVolume

        val uri = Uri.parse(safUri)
        try {
            val volume = when {
                // From Android Q the platform resolves the volume directly, on O a helper is used
                // and its result is logged, and older versions get no lookup.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> storageManager.getStorageVolume(uri)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> context.findStorageVolume(uri)?.also {
                    "$it $uri".logVerbose()
                }
                else -> null
            }
            if (volume != null) return volume
        } catch (exception: Exception) {
        }
        // Reached when the lookup gives null or throws; every exception from the lookup is dropped
        // without logging.
        return primaryVolume
    }

    suspend fun saveSnapshot(
        service: StreamerService,
        scope: SettingsDataStore,
        streamer: VideoStreamer,
    ) {
        val safUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) safUriPref.read(scope) else ""
        val baseName = scope.buildRecordFileName(true)
        if (safUri.isNotEmpty()) {
            try {
                val resolver = service.contentResolver
                val treeUri = Uri.parse(safUri).let { rawUri ->
                    DocumentsContract.buildDocumentUriUsingTree(rawUri, DocumentsContract.getTreeDocumentId(rawUri))
                }
                if (resolver != null && treeUri != null) {
                    // Photos are always created as "image/jpg" under the base name plus ".jpg".
                    val fileUri = DocumentsContract.createDocument(resolver, treeUri, "image/jpg", "$baseName.jpg")
                    if (fileUri != null) {
                        // With a photo capture present, it receives the stream, the URI and the
                        // SAF sink and is marked as requested; without one, the stream is closed
                        // at once.
                        resolver.openOutputStream(fileUri)?.let { outputStream ->
                            streamer.photoCapture?.let { capture ->
                                capture.requested = true
                                capture.outputStream = outputStream
                                capture.outputUri = fileUri
                                capture.sink = MuxerSink.SAF
                            } ?: outputStream.close()
                        }
                        // Once a document exists, the method returns here even if no stream or
                        // capture was available, so saveFallback is not called.
                        return
                    }
                }
            } catch (exception: Exception) {
                // The listed exception types are logged, and control then falls through to
                // saveFallback; any other exception propagates.
                when (exception) {
                    is IOException,
                    is IllegalArgumentException,
                    is IllegalStateException,
                    is SecurityException,
                    is UnsupportedOperationException -> Log.getStackTraceString(exception).logError()
                    else -> throw exception
                }
            }
        }
        // Runs when there is no SAF URI, no resolver or tree URI, no created document, or a
        // handled exception.
        service.saveFallback(streamer, baseName)
    }
}
