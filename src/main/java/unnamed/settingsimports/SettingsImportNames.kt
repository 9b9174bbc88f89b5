// Names that the settings importers (unnamed/SettingsImports.kt) use for the settings objects and helpers they know under another name.
package unnamed.settingsimports

import unnamed.AudioSettings
import unnamed.BitrateModeTable
import unnamed.BooleanPref
import unnamed.CameraConfig
import unnamed.ConnectionSettings
import unnamed.FloatPref
import unnamed.IntParser
import unnamed.IntPref
import unnamed.Pref
import unnamed.RequestSettings
import unnamed.SettingsDataStore
import unnamed.StringPref

// The audio encoder settings under the names the importer writes.
val AudioSettings.audioCodec: StringPref get() = audioCodecPref
val AudioSettings.audioBitrate: StringPref get() = audioBitratePref
val AudioSettings.audioChannels: StringPref get() = channelCountListPref
val AudioSettings.sampleRate: StringPref get() = sampleRateListPref

/** Audio only is the radio mode. */
val AudioSettings.audioOnly: BooleanPref get() = radioModePref

/** The bitrates (kbps) the audio encoder offers. */
fun AudioSettings.supportedBitrates(): List<Int> = bitrateOptions

/** The image processing settings are the camera's stabilization and noise reduction modes. */
typealias ImageProcessingSettings = CameraConfig

val CameraConfig.videoStabilization: StringPref get() = videoStabilizationMode
val CameraConfig.opticalStabilization: StringPref get() = opticalStabilizationMode
val CameraConfig.noiseReduction: StringPref get() = noiseReductionMode

/** The encoder settings (profiles, B-frames, resolution check) are the bitrate mode table's. */
typealias EncoderSettings = BitrateModeTable
typealias VideoEncoderSettings = BitrateModeTable

val BitrateModeTable.avcProfile: StringPref get() = avcCodecProfile
val BitrateModeTable.hevcProfile: StringPref get() = hevcCodecProfile

/**
 * The camera start settings that the video import writes; no other setting holds them. The defaults are the values
 * the importer stores for an absent or unknown key.
 */
object CameraSettings {
    val initialZoom = FloatPref("initial_zoom", 1.0f)

    /** "1" keeps the focus at infinity, "0" is auto focus. */
    val focusMode = StringPref("focus_mode", "0")

    /** CONTROL_AWB_MODE as text; "0" is auto. */
    val whiteBalance = StringPref("white_balance", "0")

    /** CONTROL_AE_ANTIBANDING_MODE as text; "3" is auto. */
    val antiFlicker = StringPref("anti_flicker", "3")
}

/** The general settings under the names the importer writes. */
typealias AppSettings = RequestSettings

val RequestSettings.idleTimeout: StringPref get() = requestText

val ConnectionSettings.autostartEnabled: BooleanPref get() = streamingAutostart
val ConnectionSettings.autostartDelay: IntPref get() = streamingAutostartDelay

/** The number parsers the importers call. */
object Numbers {
    fun parseIntOrDefault(defaultValue: Int, text: String): Int = IntParser.parseOrDefault(defaultValue, text)

    fun parseFloatOrDefault(text: String, defaultValue: Float): Float = text.toFloatOrNull() ?: defaultValue
}

/** A flag given as text: "true" (any case) or "1" is on. */
object TypedStrategy {
    fun parseFlag(text: String): Boolean = text.equals("true", ignoreCase = true) || text == "1"
}

typealias ae5 = FlagText

object FlagText {
    fun C(text: String): Boolean = TypedStrategy.parseFlag(text)
}

object g73 {
    fun M(defaultValue: Int, text: String): Int = IntParser.parseOrDefault(defaultValue, text)
}

/** coerceIn under the shrunk names. */
object t83 {
    fun t(value: Int, range: ClosedRange<Int>): Int = value.coerceIn(range)

    fun k0(start: Int, endInclusive: Int): IntRange = IntRange(start, endInclusive)
}

fun q02(start: Int, endInclusive: Int, step: Int): IntRange = IntRange(start, endInclusive)

typealias xs3 = unnamed.InvalidValueError
typealias ws3 = unnamed.UnsupportedValueError

// The setting objects' shrunk members: F/b/r store a string, boolean or int; a/b/i are the defaults; a(store) reads.
suspend fun StringPref.F(store: SettingsDataStore, value: String) = set(store, value)

suspend fun BooleanPref.b(store: SettingsDataStore, value: Boolean) = set(store, value)

suspend fun IntPref.r(store: SettingsDataStore, value: Int) = set(store, value)

suspend fun <T : Any> Pref<T>.a(store: SettingsDataStore): Any = read(store)

val BooleanPref.a: Boolean get() = defaultValue
val IntPref.b: Int get() = defaultValue
val StringPref.i: Any get() = defaultValue
