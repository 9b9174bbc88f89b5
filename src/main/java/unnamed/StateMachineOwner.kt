// The bitrate settings screen's view model (FilterLambda kind 14): publishes BitrateSettings read from the settings
// store and stores the adaptive bitrate mode and the switch beneath it. Inferred from its callers: the screen reads
// BitrateSettings and hands changes to setAdaptiveMode / setAdaptiveFps (BitrateCallback kinds 6 and 7). The DI graph
// (ActionDispatcher kind 25) also builds it and its continuations (be5, ResultContinuation2) call further suspend
// members; those are added by whoever writes those callers.
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.update

class StateMachineOwner(context: Context) : BaseViewModel<BitrateSettings, Any>(context) {

    init {
        enqueue { load() }
    }

    override fun createInitialState(): BitrateSettings = BitrateSettings(
        IntParser.parseOrDefault(0, BitrateModeTable.adaptiveBitrate.value),
        BitrateModeTable.adaptiveFps.value,
        BitrateModeTable.useBitrateTable.value,
        0, 0, IntParser.parseOrDefault(2, BitrateModeTable.keyFrameIntervalEdit.value)
    )

    /** No screen posts an event to this view model; its changes arrive through the setters below. */
    override suspend fun handleAction(event: Any) {}

    /** Reads the stored mode and switch into the state; ResultContinuation2 re-enters it (public for that Java frame). */
    suspend fun load() {
        val mode = IntParser.parseOrDefault(0, BitrateModeTable.adaptiveBitrate.read(store))
        val fps = BitrateModeTable.adaptiveFps.read(store)
        state.update { BitrateSettings(mode, fps, it.useBitrateTable, it.minBitrate, it.maxBitrate, it.keyFrameInterval) }
    }

    /** 0 off, 1 logarithmic descend, 2 ladder ascend, 3 hybrid. */
    fun setAdaptiveMode(mode: Int) = enqueue {
        setStringSetting(BitrateModeTable.adaptiveBitrate, mode.toString())
        state.update { BitrateSettings(mode, it.limitMaxBitrate, it.useBitrateTable, it.minBitrate, it.maxBitrate, it.keyFrameInterval) }
    }

    fun setAdaptiveFps(enabled: Boolean) = enqueue {
        setBooleanSetting(BitrateModeTable.adaptiveFps, enabled)
        state.update { BitrateSettings(it.adaptiveMode, enabled, it.useBitrateTable, it.minBitrate, it.maxBitrate, it.keyFrameInterval) }
    }
}
