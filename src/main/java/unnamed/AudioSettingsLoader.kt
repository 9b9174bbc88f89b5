// View model of the audio settings screen: AudioState mirrors the audio prefs of AudioSettings; each action writes one pref.
package unnamed

import android.content.Context
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.NoiseSuppressor
import com.softvelum.larixbroadcaster.web.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import unnamed.tunerviewmodel.observe

/**
 * Inferred from its callers (EventMapper, FilterLambda, the DI graph): the screen sends
 * AudioSettingsAction values through [send]; each writes the matching AudioSettings pref, and the
 * collectors the graph launches copy the stored values back into the state.
 */
class AudioSettingsLoader(context: Context) : BaseViewModel<AudioState, AudioSettingsAction>(context) {

    override fun createInitialState(): AudioState = AudioState(
        false,
        AudioSettings.useBluetoothPref.defaultValue,
        AudioSettings.audioSourcePref.defaultValue,
        AudioSettings.audioCodecPref.defaultValue,
        emptyList<Any>(), emptyList<Any>(),
        IntParser.parseOrDefault(1, AudioSettings.channelCountListPref.defaultValue),
        emptyList<Any>(), emptyList<Any>(),
        IntParser.parseOrDefault(0, AudioSettings.audioBitratePref.defaultValue),
        IntParser.parseOrDefault(44100, AudioSettings.sampleRateListPref.defaultValue),
        emptyList<Any>(), emptyList<Any>(),
        AudioSettings.flacSampleRatePref.defaultValue,
        AudioSettings.radioModePref.defaultValue,
        AudioSettings.aecEnabledPref.defaultValue, UnsupportedOption.INSTANCE, false,
        AudioSettings.agcEnabledPref.defaultValue, UnsupportedOption.INSTANCE,
        AudioSettings.nsEnabledPref.defaultValue, UnsupportedOption.INSTANCE,
        AudioSettings.microphoneDirectionPref.defaultValue,
        AudioSettings.inputGainDbPref.defaultValue,
        AudioSettings.mixAppSoundPref.defaultValue,
    )

    /** A setting's stored value as a flow ([handler]); the collectors the graph launches copy it into the state. */
    class PrefWatch<T>(@JvmField val handler: Flow<T>)

    /** The stored value of [pref] (its default while nothing is stored), each change once. */
    fun <T : Any> watchState(pref: Pref<T>): PrefWatch<T> =
        PrefWatch(pref.observe(store).distinctUntilChanged())

    /** [watchState] under the name the string settings' collectors use. */
    fun <T : Any> trackState(pref: Pref<T>): PrefWatch<T> = watchState(pref)

    /** [watchState] under the name the int settings' collectors use. */
    fun <T : Any> readState(pref: Pref<T>): PrefWatch<T> = watchState(pref)

    /** Queues an action (the screen's name for [post]). */
    fun send(action: AudioSettingsAction) = post(action)

    override suspend fun handleAction(event: AudioSettingsAction) {
        when (event) {
            is SetSampleRate -> setSetting(AudioSettings.sampleRateListPref, event.hz.toString())
            is SetFlacSampleRate -> setSetting(AudioSettings.flacSampleRatePref, event.hz)
            is SetInputGain -> setSetting(AudioSettings.inputGainDbPref, AudioSettings.clampInputGain(event.db))
            is SetAudioSrc -> setSetting(AudioSettings.audioSourcePref, event.value)
            is SetMicrophoneDirection -> setSetting(AudioSettings.microphoneDirectionPref, event.value)
            is SetCodec -> setSetting(AudioSettings.audioCodecPref, event.mimeType)
            is SetChannelCount -> setSetting(AudioSettings.channelCountListPref, event.count.toString())
            is SetBitrate -> setSetting(AudioSettings.audioBitratePref, event.bitrate.toString())
            ToggleRadioMode -> toggleBooleanSetting(AudioSettings.radioModePref)
            ToggleMixAppSound -> toggleBooleanSetting(AudioSettings.mixAppSoundPref)
            ToggleAec -> toggleBooleanSetting(AudioSettings.aecEnabledPref)
            ToggleAgc -> toggleBooleanSetting(AudioSettings.agcEnabledPref)
            ToggleNs -> toggleBooleanSetting(AudioSettings.nsEnabledPref)
            ToggleBluetooth -> toggleBooleanSetting(AudioSettings.useBluetoothPref)
            else -> Unit
        }
    }

    /**
     * Reads what the device offers into the state and marks it initialized: the audio codecs that have an encoder,
     * the channel counts, the sample rates the chosen codec's encoder takes, the audio effects the device has (an
     * effect it lacks carries UnsupportedOption, so its switch is hidden), and whether echo cancelling can be used
     * (only with the voice-communication source). Inferred from AudioState's fields and the screen's checks.
     */
    suspend fun loadCapabilities() {
        val codecs = CODECS.filter { StreamerHelpers.findEncoder(it.first) != null }
        val codec = AudioSettings.audioCodecPref.get(store)
        val info = StreamerHelpers.findEncoder(codec)
        val audioCaps = info?.let {
            try {
                it.getCapabilitiesForType(codec).audioCapabilities
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        val rates = SAMPLE_RATES.filter { audioCaps == null || audioCaps.isSampleRateSupported(it) }
        val canUseAec = AudioSettings.isVoiceCommunication(store)
        state.update {
            AudioState(
                true, it.useBluetooth, it.audioSrc, it.codec,
                codecs.map { c -> c.first }, codecs.map { c -> c.second },
                it.channelCount, listOf("1", "2"), listOf(context.getString(R.string.mono), context.getString(R.string.stereo)),
                it.bitrateBps, it.sampleRateHz, rates.map { r -> r.toString() }, rates.map { r -> "$r Hz" },
                it.flacSampleRateHz, it.radioMode,
                it.aec, if (AcousticEchoCanceler.isAvailable()) EmptyFilter else UnsupportedOption.INSTANCE, canUseAec,
                it.agc, if (AutomaticGainControl.isAvailable()) EmptyFilter else UnsupportedOption.INSTANCE,
                it.ns, if (NoiseSuppressor.isAvailable()) EmptyFilter else UnsupportedOption.INSTANCE,
                it.microphoneDirection, it.inputGainDb, it.mixAppSound,
            )
        }
    }

    companion object {
        /** The audio codecs the settings offer, by MIME type, with their names. */
        private val CODECS = listOf("audio/mp4a-latm" to "AAC", "audio/opus" to "Opus", "audio/flac" to "FLAC")

        /** The sample rates the settings offer, where the encoder takes them. */
        private val SAMPLE_RATES = listOf(8000, 16000, 22050, 24000, 32000, 44100, 48000)
    }
}
