// The video settings screen's view model (VideoSettingsContent kind 21): holds VideoSettingsState and applies each
// change the screen's callbacks (VideoSettingsCallback) send. As CodecCapabilityViewModel does for the recorder, it
// reads the stream's encoder settings (BitrateModeTable, which the streamer and the export read) at start, fills the
// codec, profile and bitrate-mode lists from CodecCapabilityHelper, and stores each change.
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.update
import unnamed.tunerviewmodel.EncoderDefaults
import unnamed.tunerviewmodel.bitrateModeOptions
import unnamed.tunerviewmodel.codecOptions
import unnamed.tunerviewmodel.profileOptions

class VideoSettingsViewModel(context: Context) : CodecCapabilityHelper<VideoSettingsState, Any>(context) {
    /** The screen's state under the name the screen reads it by; the same flow as state. */
    @JvmField
    val uiState = state

    init {
        enqueue { load() }
    }

    // Not loaded yet (the screen shows its progress circle); the toggle, mode and size start as before (inferred).
    override fun createInitialState(): VideoSettingsState = VideoSettingsState(false, false, 0, 1080, false, true,
        "video/avc", emptyList<Any>(), emptyList<Any>(), "-1", emptyList<Any>(), emptyList<Any>(), "-1",
        emptyList<Any>(), emptyList<Any>(), "-1", emptyList<Any>(), emptyList<Any>(), "-1", emptyList<Any>(),
        emptyList<Any>())

    /** The stored choices and the device's lists, in one update that marks the state loaded. */
    private suspend fun load() {
        val codec = findFirstSupportedCodec(BitrateModeTable.videoCodec,
            listOf("video/avc", "video/hevc", "video/x-vnd.on2.vp8", "video/x-vnd.on2.vp9"), "video/avc")
        val (codecs, codecLabels) = CodecCapabilityHelper.codecOptions()
        val (avcProfiles, avcProfileLabels) = CodecCapabilityHelper.profileOptions("video/avc", EncoderDefaults.avcProfiles())
        val (avcModes, avcModeLabels) = CodecCapabilityHelper.bitrateModeOptions("video/avc")
        val (hevcProfiles, hevcProfileLabels) =
            CodecCapabilityHelper.profileOptions("video/hevc", EncoderDefaults.hevcProfiles())
        val (hevcModes, hevcModeLabels) = CodecCapabilityHelper.bitrateModeOptions("video/hevc")
        val hevcProfile = BitrateModeTable.hevcCodecProfile.read(store)
        val hevcMode = BitrateModeTable.hevcBitrateMode.read(store)
        val avcProfile = BitrateModeTable.avcCodecProfile.read(store)
        val avcMode = BitrateModeTable.videoBitrateMode.read(store)
        val bFrames = BitrateModeTable.bFrames.read(store)
        val hevcSupported = CodecLookup.findEncoder("video/hevc") != null
        state.update {
            VideoSettingsState(true, it.toggleEnabled, it.mode, it.size, bFrames, hevcSupported, codec, codecs,
                codecLabels, hevcProfile, hevcProfiles, hevcProfileLabels, hevcMode, hevcModes, hevcModeLabels,
                avcProfile, avcProfiles, avcProfileLabels, avcMode, avcModes, avcModeLabels)
        }
    }

    override suspend fun handleAction(event: Any) {
        if (event !is OptionsViewModel.Change) return
        state.update { applyTo(it, event.field, event.value) }
        // The setting each option is stored under; the toggle, mode and size (2, 3, 4) name none, so they stay on
        // the page. The encoder option is B-frames (inferred: shown from API 29, which brought KEY_MAX_B_FRAMES, for
        // AVC and HEVC, the codecs buildEncoderConfig reads b_frames for).
        when (event.field) {
            0 -> setStringSetting(BitrateModeTable.hevcCodecProfile, event.value as String)
            1 -> setStringSetting(BitrateModeTable.hevcBitrateMode, event.value as String)
            5 -> setBooleanSetting(BitrateModeTable.bFrames, event.value as Boolean)
            8 -> setStringSetting(BitrateModeTable.videoCodec, event.value as String)
            9 -> setStringSetting(BitrateModeTable.avcCodecProfile, event.value as String)
            10 -> setStringSetting(BitrateModeTable.videoBitrateMode, event.value as String)
        }
    }

    /**
     * The state with one option set to a new value (an OptionsViewModel.Change); field is the VideoSettingsCallback kind
     * that sent it: 0 HEVC profile, 1 HEVC bitrate mode, 2 the toggle, 3 the mode, 4 the size, 5 the encoder option,
     * 8 the codec, 9 AVC profile, 10 AVC bitrate mode.
     */
    private fun applyTo(s: VideoSettingsState, field: Int, value: Any?): VideoSettingsState {
        var toggle = s.toggleEnabled
        var mode = s.mode
        var size = s.size
        var encoder = s.encoderOptionEnabled
        var codec = s.codec
        var hevcPrimary = s.hevcPrimary
        var hevcSecondary = s.hevcSecondary
        var avcPrimary = s.avcPrimary
        var avcSecondary = s.avcSecondary
        when (field) {
            0 -> hevcPrimary = value as String
            1 -> hevcSecondary = value as String
            2 -> toggle = value as Boolean
            3 -> mode = (value as Number).toInt()
            4 -> size = (value as Number).toInt()
            5 -> encoder = value as Boolean
            8 -> codec = value as String
            9 -> avcPrimary = value as String
            10 -> avcSecondary = value as String
            else -> return s
        }
        return VideoSettingsState(s.loaded, toggle, mode, size, encoder, s.hevcSupported, codec, s.codecValues,
            s.codecLabels, hevcPrimary, s.hevcPrimaryValues, s.hevcPrimaryLabels, hevcSecondary,
            s.hevcSecondaryValues, s.hevcSecondaryLabels, avcPrimary, s.avcPrimaryValues, s.avcPrimaryLabels,
            avcSecondary, s.avcSecondaryValues, s.avcSecondaryLabels)
    }
}
