// The changes the audio settings screen sends to AudioSettingsLoader (each one names the setting it writes).
package unnamed

/** Sets the sample rate used while the codec is FLAC. */
data class SetFlacSampleRate(@JvmField val hz: Int) : AudioSettingsAction()

/** Sets the microphone input gain, in dB. */
data class SetInputGain(@JvmField val db: Float) : AudioSettingsAction()

/** Picks the audio source (one of the audio_src_* tokens). */
data class SetAudioSrc(@JvmField val value: String) : AudioSettingsAction()

/** Picks the microphone direction (a number as a string, "-1" meaning unset). */
data class SetMicrophoneDirection(@JvmField val value: String) : AudioSettingsAction()

/** Picks the audio codec by MIME type. */
data class SetCodec(@JvmField val mimeType: String) : AudioSettingsAction()

/** Sets the channel count. */
data class SetChannelCount(@JvmField val count: Int) : AudioSettingsAction()

/** Sets the bitrate (0 = automatic). */
data class SetBitrate(@JvmField val bitrate: Int) : AudioSettingsAction()

object ToggleRadioMode : AudioSettingsAction()

object ToggleMixAppSound : AudioSettingsAction()

/** Acoustic echo canceler on/off. */
object ToggleAec : AudioSettingsAction()

/** Automatic gain control on/off. */
object ToggleAgc : AudioSettingsAction()

/** Noise suppressor on/off. */
object ToggleNs : AudioSettingsAction()

object ToggleBluetooth : AudioSettingsAction()
