// Names RecordPrefs.kt calls, each handing on to CodecLookup, IntParser, AudioSettings, CameraHelper, the Android log, or the streamer's recorder, video encoder and frame sources; RecordPrefs.kt imports each by name.
package unnamed.recordprefs

import android.content.Context
import android.media.MediaCodecInfo
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.storage.StorageVolume
import android.util.Log
import androidx.core.content.ContextCompat
import com.dorsara.streamer.StreamerService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import unnamed.AudioSettings
import unnamed.BaseStreamerService
import unnamed.BooleanPref
import unnamed.CameraHelper
import unnamed.CodecLookup
import unnamed.ConnectionManager
import unnamed.EncoderConfig
import unnamed.FrameSource
import unnamed.IntParser
import unnamed.MuxerSink
import unnamed.RecordingMode
import unnamed.SettingsDataStore
import unnamed.Size2
import unnamed.StreamerBase
import unnamed.ThreadRole
import unnamed.VideoStreamBase
import unnamed.VideoStreamer

// ---- Text and codec settings ----

/** text as an Int, or [defaultValue] when it does not parse. */
fun toIntValueOrDefault(defaultValue: Int, text: String): Int = IntParser.parseOrDefault(defaultValue, text)

/** Audio-only ("radio") mode; its recordings are named AUD_. */
val audioRadioModePref: BooleanPref
    get() = AudioSettings.radioModePref

/** Whether the codec takes profile, bitrate-mode and B-frame settings (IntParser.hasEncoderOptions). */
val String.isExtendedSettingsSupported: Boolean
    get() = IntParser.hasEncoderOptions(this)

/** [mode] when the encoder supports that bitrate mode, else -1. */
fun MediaCodecInfo.getSupportedBitrateMode(mime: String, mode: Int): Int = CodecLookup.getSupportedBitrateMode(this, mime, mode)

/** The encoder's highest level of [profile], or null. */
fun MediaCodecInfo.findProfileLevel(mime: String, profile: Int): MediaCodecInfo.CodecProfileLevel? =
    CodecLookup.findProfileLevel(this, mime, profile)

/** The size to encode at: [size] when the encoder takes it, else the largest preset below it that it takes. */
fun SettingsDataStore.selectVideoSize(codec: MediaCodecInfo, mime: String, size: Size2): Size2 =
    CodecLookup.selectVideoSize(this, codec, mime, size)

// ---- Context and log ----

fun Context.checkSelfPermissionCompat(permission: String): Int = ContextCompat.checkSelfPermission(this, permission)

/** The storage volume of an external-storage documents tree uri, or null. */
fun Context.findStorageVolume(uri: Uri): StorageVolume? = CameraHelper.findStorageVolume(this, uri)

fun String.logError() {
    Log.e("RecordPrefs", this)
}

fun String.logVerbose() {
    Log.v("RecordPrefs", this)
}

// ---- The streamer's recorder ----

/** The streamer's recorder (null while nothing records). */
var StreamerBase.recordConfig: EncoderConfig? by StreamerBase::recorder

/** The encoded frames of each thread role. */
val StreamerBase.threadsByRole: Map<ThreadRole, FrameSource> by StreamerBase::encoderStates

/** What the recorder reports its progress and finished files to. */
val StreamerBase.settings: ConnectionManager by StreamerBase::connectionManager

/** A recording's file name: MP4 video .mp4, MP4 audio .m4a, WebM (container 1) .webm. */
fun fileNameFor(baseName: String, mediaType: RecordingMode, container: Int): String = when {
    container == 1 -> "$baseName.webm"
    mediaType == RecordingMode.AUDIO_ONLY -> "$baseName.m4a"
    else -> "$baseName.mp4"
}

/** The folder recordings and snapshots go to when no SAF folder is set: the app's Movies (or Pictures) folder. */
private fun Context.mediaDir(type: String): File {
    val dir = getExternalFilesDir(type) ?: File(filesDir, type)
    dir.mkdirs()
    return dir
}

/**
 * Records to a file in the app's Movies folder. In split mode the running recording switches to the new file at its
 * next key frame (true while a recording runs); otherwise a new recording starts. False when the file can't be
 * opened or the recording doesn't start.
 */
fun saveVideoFile(
    context: BaseStreamerService,
    streamer: StreamerBase,
    baseName: String,
    mediaType: RecordingMode,
    splitRecord: Boolean,
    container: Int,
): Boolean {
    val file = File(context.mediaDir(Environment.DIRECTORY_MOVIES), fileNameFor(baseName, mediaType, container))
    val pfd = try {
        ParcelFileDescriptor.open(
            file,
            ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_TRUNCATE
        )
    } catch (exception: IOException) {
        Log.getStackTraceString(exception).logError()
        return false
    }
    val uri = Uri.fromFile(file)
    if (splitRecord) {
        val existing = streamer.recordConfig
        if (existing == null || existing.mode == RecordingMode.AUDIO_ONLY) {
            pfd.close()
            return existing != null
        }
        existing.nextPath = file
        existing.nextDescriptor = pfd.fileDescriptor
        existing.nextOutput = pfd
        existing.nextUri = uri
        return true
    }
    streamer.stopRecord()
    var outputMedia = RecordingMode.AUDIO_ONLY
    if (streamer.videoEncoder != null) {
        outputMedia = if (streamer.audioEncoder == null) RecordingMode.VIDEO_ONLY else mediaType
    }
    val frameSource = streamer.threadsByRole[ThreadRole.RECORD] ?: streamer.threadsByRole[ThreadRole.MAIN]
    streamer.recordConfig = EncoderConfig(frameSource, streamer.settings, pfd, uri, MuxerSink.FILE, outputMedia, container).also {
        it.path = file
    }
    return streamer.startRecord(outputMedia)
}

// ---- Snapshots ----

/** The video encoder, which writes the next drawn frame to a requested snapshot output. */
val VideoStreamer.photoCapture: VideoStreamBase? by VideoStreamer::videoEncoder

/** A snapshot of the next frame is requested. */
var VideoStreamBase.requested: Boolean by VideoStreamBase::needsDraw

/** Where the requested snapshot is reported as saved. */
var VideoStreamBase.sink: MuxerSink? by VideoStreamBase::muxerSink

/** Takes the snapshot into a JPEG file in the app's Pictures folder (when no SAF folder is set or it failed). */
fun StreamerService.saveFallback(streamer: VideoStreamer, baseName: String) {
    val file = File(mediaDir(Environment.DIRECTORY_PICTURES), "$baseName.jpg")
    val outputStream = try {
        FileOutputStream(file)
    } catch (exception: IOException) {
        Log.getStackTraceString(exception).logError()
        return
    }
    val capture = streamer.photoCapture
    if (capture == null) {
        outputStream.close()
        return
    }
    capture.requested = true
    capture.outputStream = outputStream
    capture.outputUri = Uri.fromFile(file)
    capture.sink = MuxerSink.FILE
}
