// The recorder settings and the format and resolution checks that the "record" import (unnamed/RecordImport.kt) uses.
package unnamed.settingsimports

import unnamed.BitrateModeTable
import unnamed.BooleanPref
import unnamed.CodecLookup
import unnamed.IntPref
import unnamed.IntParser
import unnamed.SettingsDataStore
import unnamed.Size2
import unnamed.StringPref

/**
 * RecordPrefs' recorder settings under the names the import writes them by; they are the settings that
 * MediaUtils.putRecordingSettings exports ("enabled", "duration", "custom", "format", "res", "bitrate").
 */
object RecordImportPrefs {
    /** "enabled": MP4 recording on. */
    @JvmField val recordEnabledPref: BooleanPref = unnamed.RecordPrefs.mp4RecordPref

    /** "duration" 0 or not: whether the recording is split into parts. */
    @JvmField val recordDurationPref: BooleanPref = unnamed.RecordPrefs.splitRecordPref

    /** "duration": the part length in minutes, as text. */
    @JvmField val recordDurationValuePref: StringPref = unnamed.RecordPrefs.recordDurationPref

    @JvmField val useCustomRecorderPref: BooleanPref = unnamed.RecordPrefs.useCustomRecorderPref

    /** "format": the recorder's video MIME type. */
    @JvmField val videoCodecPref: StringPref = unnamed.RecordPrefs.videoCodecPref

    @JvmField val customRecorderWidthPref: IntPref = unnamed.RecordPrefs.customRecorderWidthPref

    @JvmField val customRecorderHeightPref: IntPref = unnamed.RecordPrefs.customRecorderHeightPref

    /** "bitrate": kbps as text. */
    @JvmField val bitratePref: StringPref = unnamed.RecordPrefs.bitratePref
}

/** The recorder's format and resolution checks. */
object RecordFormatChecks {
    /** The video formats the recorder writes, by the names the export gives them (the MIME type without "video/"). */
    private val FORMATS = mapOf("avc" to "video/avc", "hevc" to "video/hevc")

    /**
     * "format": "avc" or "hevc". The MIME type is stored when the device has an encoder for it; an unknown format or
     * one without an encoder is reported as unsupported and leaves the stored format.
     */
    @JvmStatic
    suspend fun W(format: String, codecPref: StringPref, store: SettingsDataStore, errors: ArrayList<Any>) {
        val mime = FORMATS[format]
        if (mime == null || CodecLookup.findEncoder(mime) == null) {
            errors.add(ws3("format"))
            return
        }
        codecPref.set(store, mime)
    }

    /**
     * "res": "0" for the default resolution (both prefs back to their defaults), else width x height as Size2
     * writes it ("1280x720"). Text that does not parse is reported as invalid; a size that the encoder of the stored
     * format does not take is reported as unsupported, unless resolution verification is bypassed.
     */
    @JvmStatic
    suspend fun X(
        res: String,
        codecPref: StringPref,
        widthPref: IntPref,
        heightPref: IntPref,
        store: SettingsDataStore,
        errors: ArrayList<Any>
    ) {
        if (res == "0") {
            widthPref.set(store, widthPref.defaultValue)
            heightPref.set(store, heightPref.defaultValue)
            return
        }
        val size = parseSize(res)
        if (size == null) {
            errors.add(xs3("res"))
            return
        }
        if (!BitrateModeTable.bypassResolutionVerification.read(store) && !isSizeSupported(codecPref.read(store), size)) {
            errors.add(ws3("res"))
            return
        }
        widthPref.set(store, size.width)
        heightPref.set(store, size.height)
    }

    /** "WxH" with both sides positive, else null. */
    private fun parseSize(text: String): Size2? {
        val parts = text.split("x")
        if (parts.size != 2) return null
        val width = IntParser.parseOrDefault(-1, parts[0])
        val height = IntParser.parseOrDefault(-1, parts[1])
        if (width <= 0 || height <= 0) return null
        return Size2(width, height)
    }

    /** Whether the encoder for mime takes the size; without an encoder or its video capabilities nothing is. */
    private fun isSizeSupported(mime: String, size: Size2): Boolean {
        val codec = CodecLookup.findEncoder(mime) ?: return false
        val caps = codec.getCapabilitiesForType(mime).videoCapabilities ?: return false
        return caps.isSizeSupported(size.width, size.height)
    }
}
