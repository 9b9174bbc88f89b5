/*
 * Defines the audio preferences and turns their stored values into an AudioTrackInfo encoder
 * configuration. buildEncoderConfig reads each preference from the SettingsDataStore it is given
 * and picks an encoder for the chosen codec, falling back to AAC. It then derives the channels,
 * sample rate, bitrate, source, linear gain, effects and microphone direction. The small
 * predicates read the same preferences, and the ordinal getters at the end expose them under fixed
 * names.
 */
package unnamed

import android.media.MediaCodecInfo
import android.media.audiofx.AudioEffect
import android.os.Build
import kotlin.math.pow
import unnamed.StreamUtilsKt.hasWebLayers

object AudioSettings {

    val useBluetoothPref = BooleanPref("use_bluetooth", false)

    /**
     * The default is the list's first token, "audio_src_camcorder", which audioSourceId maps to 5.
     */
    val audioSourcePref = StringPref(
        "pref_audio_src_key",
        listOf(
            "audio_src_camcorder",
            "audio_src_mic",
            "audio_src_default",
            "audio_src_voice_communication",
            "audio_src_voice_recognition",
            "audio_src_unprocessed"
        ).first()
    )

    val audioCodecPref = StringPref("audio_codec", "audio/mp4a-latm")

    val channelCountListPref = StringPref("channel_count_list", "1")

    val bitrateOptions = listOf(16, 24, 32, 64, 96, 128, 160, 256, 320)
    /**
     * A stored "0" means no explicit bitrate, so buildEncoderConfig picks 96000 for Opus or
     * AudioTrackInfo.defaultBitrate for other codecs.
     */
    val audioBitratePref = StringPref("audio_bitrate", "0")

    /**
     * Builds a fresh list each call with 0 in front, giving [0, 16, 24, 32, 64, 96, 128, 160, 256,
     * 320], so callers can change it without touching bitrateOptions.
     */
    fun bitrateChoices(): ArrayList<Int> {
        val values = arrayListOf(0)
        values.addAll(bitrateOptions)
        return values
    }

    val sampleRateListPref = StringPref("sample_rate_list", "44100")

    // Sample rate used when the codec is FLAC.
    val flacSampleRatePref = IntPref("flac_sample_rate", 44100)

    val radioModePref = BooleanPref("radio_mode", false)

    val aecEnabledPref = BooleanPref("audio_fx_aec", false)
    val agcEnabledPref = BooleanPref("audio_fx_agc", false)
    val nsEnabledPref = BooleanPref("audio_fx_ns", false)

    val microphoneDirectionPref = StringPref("microphone_direction", "-1")

    // Input gain in dB; converted to a linear factor for the encoder config.
    val inputGainDbPref = FloatPref("input_gain_db", 0f)
    val inputGainRange: ClosedFloatingPointRange<Float> = -40f..30f

    val defaultSampleRateCode: Int = 69

    val mixAppSoundPref = BooleanPref("mix_app_sound", true)

    val volumeKeysActionPref = StringPref("volume_keys_action", "1")

    /**
     * Values outside inputGainRange snap to its ends, for example 45 becomes 30 and -50 becomes
     * -40.
     */
    fun clampInputGain(db: Float): Float = db.coerceIn(inputGainRange)

    // Token parses to MediaRecorder.AudioSource value, if its unsupported (or unknown token appeared), use CAMCORDER.
    fun audioSourceId(token: String): Int = mapOf(
        "audio_src_camcorder" to 5,
        "audio_src_mic" to 1,
        "audio_src_default" to 0,
        "audio_src_voice_communication" to AUDIO_SRC_VOICE_COMMUNICATION,
        "audio_src_voice_recognition" to 6,
        "audio_src_unprocessed" to 9
    )[token] ?: 5

    /**
     * Unknown tokens map to 5, so they give false here.
     */
    suspend fun isVoiceCommunication(c: SettingsDataStore): Boolean =
        audioSourceId(audioSourcePref.get(c)) == AUDIO_SRC_VOICE_COMMUNICATION

    // Opus always uses 2 channels; other codecs use the configured channel count.
    suspend fun resolveOpusFrameSize(c: SettingsDataStore): Int =
        if (audioCodecPref.get(c) == "audio/opus") 2 else IntParser.parseOrDefault(1, channelCountListPref.get(c))

    // True on API 29+ when the microphone direction preference is "-2".
    suspend fun isUnprocessedMicSupported(c: SettingsDataStore): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
        return microphoneDirectionPref.get(c) == "-2"
    }

    // Requires API 29+, app sound mixing enabled and radio mode disabled.
    suspend fun isFxSupported(c: SettingsDataStore): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
        if (!mixAppSoundPref.get(c)) return false
        // All four checks must pass: API 29+, app sound mixing on, radio mode off and hasWebLayers
        // on the store.
        return !radioModePref.get(c) && c.hasWebLayers()
    }

    suspend fun buildEncoderConfig(c: SettingsDataStore): AudioTrackInfo {
        val config = AudioTrackInfo()

        // fall back to AAC if chosen codec doesnt exist
        config.mimeType = audioCodecPref.get(c)
        // A null result means no encoder was found for this MIME type, which triggers the AAC
        // fallback below.
        var info: MediaCodecInfo? = StreamerHelpers.findEncoder(config.mimeType)
        if (info == null) {
            config.mimeType = "audio/mp4a-latm"
            info = StreamerHelpers.findEncoder("audio/mp4a-latm")
        }

        // If even AAC has no encoder, channels, sample rate and bitrate keep AudioTrackInfo's own
        // values, but source, gain, effects and direction are still set.
        if (info != null) {
            // opus is intended to be stereo
            val isOpus = config.mimeType == "audio/opus"
            // flac skips bitrate, bitrate stays 0
            val isFlac = config.mimeType == "audio/flac"

            config.channelCount = if (isOpus) 2
            else IntParser.parseOrDefault(1, channelCountListPref.get(c))

            config.sampleRate = when {
                isOpus -> 48000 // Opus always uses 48 kHz
                // The fallback is the parsed preference default, so a stored value that cannot be
                // parsed gives 44100.
                !isFlac -> IntParser.parseOrDefault(
                    Integer.parseInt(sampleRateListPref.defaultValue),
                    sampleRateListPref.get(c)
                )

                else -> flacSampleRatePref.get(c)
            }

            if (!isFlac) {
                val requestedBitrate = IntParser.parseOrDefault(0, audioBitratePref.get(c))
                config.bitrate = when {
                    // A nonzero stored bitrate wins for every non-FLAC codec, Opus included.
                    requestedBitrate != 0 -> requestedBitrate
                    isOpus -> 96000
                    else -> AudioTrackInfo.defaultBitrate(config.sampleRate, config.channelCount)
                }
            } else {
                config.bitrate = 0
            }
        }

        config.source = audioSourceId(audioSourcePref.get(c))

        val inputGainDb = inputGainDbPref.get(c)
        // Converts dB to amplitude as 10^(dB/20), so 0 dB gives 1.0, 6 dB gives about 1.995 and
        // -20 dB gives 0.1.
        config.gain = 10.0.pow(inputGainDb / 20.0).toFloat() // dB → linear gain factor

        mapOf(
            AudioEffect.EFFECT_TYPE_AEC to aecEnabledPref,
            AudioEffect.EFFECT_TYPE_AGC to agcEnabledPref,
            AudioEffect.EFFECT_TYPE_NS to nsEnabledPref
        ).forEach { (id, pref) ->
            if (pref.get(c) && (pref != aecEnabledPref || isVoiceCommunication(c))) {
                config.effects.add(id)
            }
        }

        // Below API 29 this is always -1, and any negative parsed value also becomes -1, so the
        // "-2" that isUnprocessedMicSupported checks for is stored as -1.
        config.direction = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) -1
        else IntParser.parseOrDefault(-1, microphoneDirectionPref.get(c)).let { if (it < 0) -1 else it }

        return config
    }

    // ---- The settings the audio settings view model watches, under the names its collectors (ProbeRunner) use ----

    val first get() = nsEnabledPref
    val second get() = aecEnabledPref
    val third get() = agcEnabledPref
    val fourth get() = microphoneDirectionPref
    val fifth get() = mixAppSoundPref
    val sixth get() = useBluetoothPref
    val seventh get() = audioSourcePref
    val eighth get() = audioCodecPref
    val ninth get() = channelCountListPref
    val tenth get() = audioBitratePref
    val eleventh get() = sampleRateListPref
    val twelfth get() = flacSampleRatePref
    val thirteenth get() = radioModePref
    val fourteenth get() = inputGainDbPref
}

// MediaRecorder.AudioSource.VOICE_COMMUNICATION
private const val AUDIO_SRC_VOICE_COMMUNICATION = 7
