/*
 * Holds the state of the recording settings screen. Most fields copy stored recording preferences,
 * and the lists of sizes, codecs, bitrate modes and profiles come from a query of camera sizes and
 * encoder capabilities. The starting state comes from buildDefaultState, which reads the current
 * preference values and leaves every option list empty. The init block then starts one collector
 * for each copied preference, so a handler that only writes a preference still sees the new value
 * reach state. LoadCodecs must run before the option lists hold anything, and the entries it fills
 * are what queryCodecs filters when a codec is picked later.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import unnamed.RecorderAction.*
import unnamed.RecorderAction.SetBitrate
import unnamed.tunerviewmodel.RecorderState
import unnamed.tunerviewmodel.copy
import unnamed.tunerviewmodel.codecQueryInProgress
import unnamed.tunerviewmodel.sizePair
import unnamed.tunerviewmodel.mp4Record
import unnamed.tunerviewmodel.splitRecord
import unnamed.tunerviewmodel.duration
import unnamed.tunerviewmodel.prefix
import unnamed.tunerviewmodel.space
import unnamed.tunerviewmodel.safPath
import unnamed.tunerviewmodel.customRecorder
import unnamed.tunerviewmodel.recorderMode
import unnamed.tunerviewmodel.bitrate
import unnamed.tunerviewmodel.videoCodec
import unnamed.tunerviewmodel.avcBitrateMode
import unnamed.tunerviewmodel.hevcBitrateMode
import unnamed.tunerviewmodel.avcProfile
import unnamed.tunerviewmodel.hevcProfile
import unnamed.tunerviewmodel.overlays
import unnamed.tunerviewmodel.width
import unnamed.tunerviewmodel.height
import unnamed.tunerviewmodel.customRecorderSizePair
import unnamed.tunerviewmodel.prefixOf
import unnamed.tunerviewmodel.observe
import unnamed.tunerviewmodel.toggle
import unnamed.tunerviewmodel.setString
import unnamed.tunerviewmodel.setInt
import unnamed.tunerviewmodel.clearString
import unnamed.tunerviewmodel.clearInt
import unnamed.tunerviewmodel.filterSizes
import unnamed.tunerviewmodel.codecOptions
import unnamed.tunerviewmodel.bitrateModeOptions
import unnamed.tunerviewmodel.profileOptions
import unnamed.tunerviewmodel.EncoderDefaults
import unnamed.tunerviewmodel.SupportedSizes
import unnamed.tunerviewmodel.DefaultSizeLabel
import unnamed.tunerviewmodel.SizeLabel
import unnamed.tunerviewmodel.groups

/**
 * The context goes to the helper base class; actions reach handleAction, which either changes
 * state directly or writes a preference that a collector then copies into state.
 */
class CodecCapabilityViewModel(
    settings: SettingsRecord,
    context: Context
) : CodecCapabilityHelper<RecorderState, RecorderAction>(context) {

    /**
     * Camera size entries from the last LoadCodecs that got past its guard. Each such load clears
     * and refills this list. queryCodecs reads it, so a SelectCodec that arrives before any load
     * filters an empty list and offers only the default size.
     */
    val entries = ArrayList<CameraInfo>()

    /**
     * Builds two lists whose indices match, each with the default entry first. For example, if
     * filterSizes returns [A, B], the sizes are [customRecorderSizePair, A, B] and the labels are
     * [DefaultSizeLabel, SizeLabel("A"), SizeLabel("B")]. Because the default size is always
     * present, SelectCodec always has a valid size to fall back on.
     */
    fun queryCodecs(codecName: String): Pair<List<Size2>, List<Any>> {
        val resolutions = CodecCapabilityHelper.filterSizes(entries, true, codecName)
        val displaySizes = mutableListOf(RecordPrefs.customRecorderSizePair)
            .apply { addAll(resolutions) }
        val displayNames = mutableListOf<Any>(DefaultSizeLabel).apply {
            addAll(resolutions.map { SizeLabel(it.toString()) })
        }
        return Pair(displaySizes, displayNames)
    }

    /**
     * The base helper calls this to seed state before the init block's collectors start.
     */
    override fun createInitialState(): RecorderState = buildDefaultState()

    companion object {

        // Reads each preference's current value at once; the duration and bitrate strings are
        // parsed to Int. The flags start false and the option lists start empty until LoadCodecs
        // fills them.
        fun buildDefaultState(): RecorderState {
            return RecorderState(
                mp4Record = RecordPrefs.mp4Record.value,
                split = RecordPrefs.splitRecord.value,
                durationInt = RecordPrefs.duration.value.toInt(),
                prefix = RecordPrefs.prefix.value,
                spaceInt = RecordPrefs.space.value,
                safPath = RecordPrefs.safPath.value,
                safBrowse = false,
                customRecorder = RecordPrefs.customRecorder.value,
                codecQueryInProgress = false,
                noSizesAvailable = false,
                concurrentSupported = false,
                concurrentMode = CameraConfig.concurrentCameraMode.value,
                sizePair = RecordPrefs.customRecorderSizePair,
                sizes = emptyList(),
                sizeLabels = emptyList(),
                recorderMode = RecordPrefs.recorderMode.value,
                bitrateInt = RecordPrefs.bitrate.value.toInt(),
                videoCodec = RecordPrefs.videoCodec.value,
                videoCodecs = emptyList(),
                videoCodecLabels = emptyList(),
                avcBitrateMode = RecordPrefs.avcBitrateMode.value,
                avcBitrateModes = emptyList(),
                avcBitrateModeLabels = emptyList(),
                hevcBitrateMode = RecordPrefs.hevcBitrateMode.value,
                hevcBitrateModes = emptyList(),
                hevcBitrateModeLabels = emptyList(),
                avcProfile = RecordPrefs.avcProfile.value,
                avcProfiles = emptyList(),
                avcProfileLabels = emptyList(),
                hevcProfile = RecordPrefs.hevcProfile.value,
                hevcProfiles = emptyList(),
                hevcProfileLabels = emptyList(),
                overlays = RecordPrefs.overlays.value,
            )
        }
    }

    // Mirror each stored preference into the UI state.
    init {
        // Each preference gets its own coroutine on the IO dispatcher, and all of them run for the
        // life of viewModelScope. They write through state.update, so concurrent collectors that
        // copy different fields do not overwrite each other's changes.
        viewModelScope.launch(Dispatchers.IO) {
            RecordPrefs.mp4Record.observe(scope).collect { value -> state.update { it.copy(mp4Record = value) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            RecordPrefs.splitRecord.observe(scope).collect { value -> state.update { it.copy(split = value) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Duration is stored as a string, because SetDuration writes it with setString, so it
            // is parsed back to Int here.
            RecordPrefs.duration.observe(scope).collect { value -> state.update { it.copy(durationInt = value.toInt()) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            RecordPrefs.prefix.observe(scope).collect { value -> state.update { it.copy(prefix = value) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            RecordPrefs.space.observe(scope).collect { value -> state.update { it.copy(spaceInt = value) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            RecordPrefs.safPath.observe(scope).collect { value -> state.update { it.copy(safPath = value) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            RecordPrefs.customRecorder.observe(scope).collect { value -> state.update { it.copy(customRecorder = value) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            CameraConfig.concurrentCameraMode.observe(scope).collect { value -> state.update { it.copy(concurrentMode = value) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            RecordPrefs.recorderMode.observe(scope).collect { value -> state.update { it.copy(recorderMode = value) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Bitrate is also stored as a string, written by SetBitrate, and is parsed to Int the
            // same way.
            RecordPrefs.bitrate.observe(scope).collect { value -> state.update { it.copy(bitrateInt = value.toInt()) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            RecordPrefs.videoCodec.observe(scope).collect { value -> state.update { it.copy(videoCodec = value) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            RecordPrefs.avcBitrateMode.observe(scope).collect { value -> state.update { it.copy(avcBitrateMode = value) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            RecordPrefs.hevcBitrateMode.observe(scope).collect { value -> state.update { it.copy(hevcBitrateMode = value) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            RecordPrefs.avcProfile.observe(scope).collect { value -> state.update { it.copy(avcProfile = value) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            RecordPrefs.hevcProfile.observe(scope).collect { value -> state.update { it.copy(hevcProfile = value) } }
        }
        viewModelScope.launch(Dispatchers.IO) {
            RecordPrefs.overlays.observe(scope).collect { value -> state.update { it.copy(overlays = value) } }
        }
    }

    /**
     * Write-only handlers such as SetDuration or ToggleOverlays never touch state themselves;
     * their changes appear through the matching collector in init.
     */
    override suspend fun handleAction(action: RecorderAction) {
        when (action) {
            is ToggleMp4Record -> toggle(RecordPrefs.mp4Record)
            is ToggleSplitRecord -> toggle(RecordPrefs.splitRecord)
            is DismissDialogs -> state.update { it.copy(safBrowse = false, noSizesAvailable = false) }
            is ClearSafPath -> clearString(RecordPrefs.safPath)

            is LoadCodecs -> {
                // The flag is set only at the end of a successful load, so once a load finishes,
                // any later LoadCodecs returns at this point.
                if (state.value.codecQueryInProgress) return
                // Clears the list first, so a repeated load does not add the same entries twice.
                entries.clear()
                val context = action.context
                entries.addAll(SupportedSizes.list(context))
                // With no sizes found, the dialog flag is raised and the loaded flag stays false,
                // so a later LoadCodecs tries again.
                if (entries.isEmpty()) {
                    state.update { it.copy(noSizesAvailable = true) }
                    return
                }
                // Concurrent recording is shown as supported only when the selector finds at least
                // one camera group among the entries.
                val selector = ConcurrentCameraSelector()
                selector.loadConcurrentGroups(context, entries)
                // The stored width and height are read here, because no collector copies them into
                // state.
                val width = RecordPrefs.width.read(scope)
                val height = RecordPrefs.height.read(scope)
                val size = Size2(width, height)
                val (videoCodecs, videoCodecLabels) = CodecCapabilityHelper.codecOptions()
                // The stored codec is read directly, so the size list below matches the persisted
                // codec.
                val codec = RecordPrefs.videoCodec.read(scope)
                val (codecSizes, codecSizeLabels) = queryCodecs(codec)
                // Each MIME type is queried on its own, giving separate AVC and HEVC lists of
                // bitrate modes and profiles.
                val (avcModes, avcModeLabels) = CodecCapabilityHelper.bitrateModeOptions("video/avc")
                val (hevcModes, hevcModeLabels) = CodecCapabilityHelper.bitrateModeOptions("video/hevc")
                val (avcProfiles, avcProfileLabels) =
                    CodecCapabilityHelper.profileOptions("video/avc", EncoderDefaults.avcProfiles())
                val (hevcProfiles, hevcProfileLabels) =
                    CodecCapabilityHelper.profileOptions("video/hevc", EncoderDefaults.hevcProfiles())
                state.update {
                    it.copy(
                        codecQueryInProgress = true, // the loaded flag (isInitialized), which RecorderState.copy only sets
                        concurrentSupported = selector.groups.isNotEmpty(),
                        sizePair = size,
                        sizes = codecSizes,
                        sizeLabels = codecSizeLabels,
                        videoCodecs = videoCodecs,
                        videoCodecLabels = videoCodecLabels,
                        avcBitrateModes = avcModes,
                        avcBitrateModeLabels = avcModeLabels,
                        hevcBitrateModes = hevcModes,
                        hevcBitrateModeLabels = hevcModeLabels,
                        avcProfiles = avcProfiles,
                        avcProfileLabels = avcProfileLabels,
                        hevcProfiles = hevcProfiles,
                        hevcProfileLabels = hevcProfileLabels
                    )
                }
            }

            is SelectCodec -> {
                // The size lists are recomputed before the check below, so the check runs against
                // the new codec's sizes.
                val (codecSizes, codecSizeLabels) = queryCodecs(action.codecName)
                state.update {
                    it.copy(
                        sizes = codecSizes,
                        sizeLabels = codecSizeLabels
                    )
                }
                // Fall back to the default size when the codec can't record the current one.
                if (state.value.sizePair !in codecSizes) {
                    // The stored width and height are cleared and state takes the default size.
                    // For example, if 3840x2160 is selected and the new codec does not list it,
                    // sizePair becomes customRecorderSizePair.
                    clearInt(RecordPrefs.width)
                    clearInt(RecordPrefs.height)
                    state.update { it.copy(sizePair = RecordPrefs.customRecorderSizePair) }
                }
                // The codec is saved last; its collector then updates videoCodec in state.
                setString(RecordPrefs.videoCodec, action.codecName)
            }

            is SelectSize -> {
                // State is updated directly, because sizePair is not copied from any preference by
                // a collector.
                val size = action.size
                state.update { it.copy(sizePair = size) }
                setInt(RecordPrefs.width, size.width)
                setInt(RecordPrefs.height, size.height)
            }

            is SetDuration -> {
                val value = action.minutes
                // Accepts only 1 to 1439 minutes inclusive; anything else becomes 30. For example,
                // 90 stays 90, while 0, 1440 and -5 all become 30.
                val normalized = when {
                    value in 1..<1440 -> value
                    else               -> 30
                }
                setString(RecordPrefs.duration, normalized.toString())
            }

            is SetSpace -> {
                // The value is stored as given, with no range check.
                setInt(RecordPrefs.space, action.value)
            }

            is SetPrefix -> {
                // The stored prefix is whatever prefixOf returns for the input, not the raw text.
                setString(RecordPrefs.prefix, RecordPrefs.prefixOf(action.value))
            }

            is SetAvcBitrateMode -> setString(RecordPrefs.avcBitrateMode, action.value)
            is SetRecorderMode -> {
                val mode = action.value
                setString(RecordPrefs.recorderMode, mode)
            }

            is SetBitrate -> {
                // The bitrate passes through bitrateOf and is saved as a string, which the
                // collector in init parses back to Int.
                setString(RecordPrefs.bitrate, EncoderDefaults.bitrateOf(action.value).toString())
            }

            is SetHevcBitrateMode -> {
                val mode = action.value
                setString(RecordPrefs.hevcBitrateMode, mode)
            }

            is SetAvcProfile -> {
                val profile = action.value
                setString(RecordPrefs.avcProfile, profile)
            }

            is SetHevcProfile -> {
                val profile = action.value
                setString(RecordPrefs.hevcProfile, profile)
            }

            is ToggleCustomRecorder -> {
                toggle(RecordPrefs.customRecorder)
            }

            is ToggleOverlays -> toggle(RecordPrefs.overlays)
            is PickSafPath -> {
                // A persistable grant keeps read and write access to the chosen tree after a
                // restart.
                val uri = action.uri
                try {
                    action.context.contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    // The path is saved only after the grant succeeds.
                    setString(RecordPrefs.safPath, uri.toString())
                } catch (e: SecurityException) {
                    // If the grant fails with a SecurityException, the browse dialog flag is
                    // raised and the stored path is cleared. DismissDialogs resets the flag. Other
                    // exception types are not caught here.
                    state.update { it.copy(safBrowse = true) }
                    clearString(RecordPrefs.safPath)
                }
            }
        }
    }
}
