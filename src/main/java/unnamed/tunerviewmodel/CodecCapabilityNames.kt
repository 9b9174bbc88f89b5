// Names CodecCapabilityViewModel.kt calls, each handing on to RecorderState's fields, RecordPrefs' settings, the settings store, or CodecCapabilityHelper's and BitrateModeTable's codec lists; CodecCapabilityViewModel.kt imports each by name.
package unnamed.tunerviewmodel

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.BaseViewModel
import unnamed.BitrateModeTable
import unnamed.CameraInfo
import unnamed.CodecCapabilityHelper
import unnamed.CodecPair
import unnamed.ConcurrentCameraSelector
import unnamed.CompatHelpers
import unnamed.DefaultProfiles
import unnamed.Pref
import unnamed.ProfileEntry
import unnamed.ProfileName
import unnamed.RecordPrefs
import unnamed.RecorderState
import unnamed.SettingsDataStore
import unnamed.Size2
import unnamed.StringPref
import unnamed.BooleanPref
import unnamed.IntPref
import unnamed.clearSetting
import unnamed.setIntSetting
import unnamed.setStringSetting
import unnamed.toggleBooleanSetting

// ---- RecorderState under the field names the view model uses ----

/** A RecorderState with its fields named as the view model names them (same order as the constructor). */
fun RecorderState(
    mp4Record: Boolean, split: Boolean, durationInt: Int, prefix: String, spaceInt: Int, safPath: String,
    safBrowse: Boolean, customRecorder: Boolean, codecQueryInProgress: Boolean, noSizesAvailable: Boolean,
    concurrentSupported: Boolean, concurrentMode: String, sizePair: Size2, sizes: List<Any?>, sizeLabels: List<Any?>,
    recorderMode: String, bitrateInt: Int, videoCodec: String, videoCodecs: List<Any?>, videoCodecLabels: List<Any?>,
    avcBitrateMode: String, avcBitrateModes: List<Any?>, avcBitrateModeLabels: List<Any?>,
    hevcBitrateMode: String, hevcBitrateModes: List<Any?>, hevcBitrateModeLabels: List<Any?>,
    avcProfile: String, avcProfiles: List<Any?>, avcProfileLabels: List<Any?>,
    hevcProfile: String, hevcProfiles: List<Any?>, hevcProfileLabels: List<Any?>, overlays: Boolean
): RecorderState = RecorderState(
    mp4Record, split, durationInt, prefix, spaceInt, safPath, safBrowse, customRecorder, codecQueryInProgress,
    noSizesAvailable, concurrentSupported, concurrentMode, sizePair, sizes, sizeLabels, recorderMode, bitrateInt,
    videoCodec, videoCodecs, videoCodecLabels, avcBitrateMode, avcBitrateModes, avcBitrateModeLabels,
    hevcBitrateMode, hevcBitrateModes, hevcBitrateModeLabels, avcProfile, avcProfiles, avcProfileLabels,
    hevcProfile, hevcProfiles, hevcProfileLabels, overlays
)

/** A copy with the named fields changed; the others keep their values. */
fun RecorderState.copy(
    mp4Record: Boolean = recordStream, split: Boolean = splitRecord, durationInt: Int = recordDuration,
    prefix: String = filePrefix, spaceInt: Int = reservedSpace, safPath: String = safUri,
    safBrowse: Boolean = showSafPermissionErrorDialog, customRecorder: Boolean = useCustomRecorder,
    codecQueryInProgress: Boolean = isInitialized, noSizesAvailable: Boolean = noCameraFound,
    concurrentSupported: Boolean = concurrentCameraSupported, concurrentMode: String = concurrentCameraMode,
    sizePair: Size2 = resolution, sizes: List<Any?> = resolutionList, sizeLabels: List<Any?> = resolutionListItems,
    recorderMode: String = concurrentCameraResolution, bitrateInt: Int = bitrateKbps, videoCodec: String = codec,
    videoCodecs: List<Any?> = codecValues, videoCodecLabels: List<Any?> = codecItems,
    avcBitrateMode: String = this.avcBitrateMode, avcBitrateModes: List<Any?> = avcBitrateModeValues,
    avcBitrateModeLabels: List<Any?> = avcBitrateModeItems, hevcBitrateMode: String = this.hevcBitrateMode,
    hevcBitrateModes: List<Any?> = hevcBitrateModeValues, hevcBitrateModeLabels: List<Any?> = hevcBitrateModeItems,
    avcProfile: String = this.avcProfile, avcProfiles: List<Any?> = avcProfileValues,
    avcProfileLabels: List<Any?> = avcProfileItems, hevcProfile: String = this.hevcProfile,
    hevcProfiles: List<Any?> = hevcProfileValues, hevcProfileLabels: List<Any?> = hevcProfileItems,
    overlays: Boolean = recordingWithOverlays
): RecorderState = RecorderState(
    mp4Record, split, durationInt, prefix, spaceInt, safPath, safBrowse, customRecorder, codecQueryInProgress,
    noSizesAvailable, concurrentSupported, concurrentMode, sizePair, sizes, sizeLabels, recorderMode, bitrateInt,
    videoCodec, videoCodecs, videoCodecLabels, avcBitrateMode, avcBitrateModes, avcBitrateModeLabels,
    hevcBitrateMode, hevcBitrateModes, hevcBitrateModeLabels, avcProfile, avcProfiles, avcProfileLabels,
    hevcProfile, hevcProfiles, hevcProfileLabels, overlays
)

/** Set once the codecs were loaded (RecorderState.isInitialized). */
val RecorderState.codecQueryInProgress: Boolean
    get() = isInitialized

val RecorderState.sizePair: Size2
    get() = resolution

// ---- RecordPrefs' settings under the view model's names ----

val RecordPrefs.mp4Record: BooleanPref get() = mp4RecordPref
val RecordPrefs.splitRecord: BooleanPref get() = splitRecordPref
val RecordPrefs.duration: StringPref get() = recordDurationPref
val RecordPrefs.prefix: StringPref get() = recordFilePrefixPref
val RecordPrefs.space: IntPref get() = reserveSpacePref
val RecordPrefs.safPath: StringPref get() = safUriPref
val RecordPrefs.customRecorder: BooleanPref get() = useCustomRecorderPref

/** The recorder's size while concurrent cameras run ("0": the camera's own). */
val RecordPrefs.recorderMode: StringPref get() = customRecorderMulticamVideoSizePref
val RecordPrefs.bitrate: StringPref get() = bitratePref
val RecordPrefs.videoCodec: StringPref get() = videoCodecPref
val RecordPrefs.avcBitrateMode: StringPref get() = videoBitrateModePref
val RecordPrefs.hevcBitrateMode: StringPref get() = hevcBitrateModePref
val RecordPrefs.avcProfile: StringPref get() = avcCodecProfilePref
val RecordPrefs.hevcProfile: StringPref get() = hevcCodecProfilePref
val RecordPrefs.overlays: BooleanPref get() = recorderWithOverlaysPref
val RecordPrefs.width: IntPref get() = customRecorderWidthPref
val RecordPrefs.height: IntPref get() = customRecorderHeightPref

/** The "no custom size" entry: both dimensions at their defaults (-1), index 0 of the size lists. */
val RecordPrefs.customRecorderSizePair: Size2
    get() = Size2(customRecorderWidthPref.defaultValue, customRecorderHeightPref.defaultValue)

/** A file name prefix as it is stored: without reserved characters, trimmed, at most 50 characters. */
fun RecordPrefs.prefixOf(value: String): String = sanitizeFileName(value)

/** The setting's values as they change in the store, starting with the current one. */
fun <T : Any> Pref<T>.observe(store: SettingsDataStore): Flow<T> = store.data.map { it[key] ?: defaultValue }

// ---- Settings writes ----

suspend fun BaseViewModel<*, *>.toggle(pref: Pref<Boolean>) = toggleBooleanSetting(pref)
suspend fun BaseViewModel<*, *>.setString(pref: Pref<String>, value: String) = setStringSetting(pref, value)
suspend fun BaseViewModel<*, *>.setInt(pref: Pref<Int>, value: Int) = setIntSetting(pref, value)
suspend fun BaseViewModel<*, *>.clearString(pref: Pref<String>) = clearSetting(pref)
suspend fun BaseViewModel<*, *>.clearInt(pref: Pref<Int>) = clearSetting(pref)

// ---- The codec lists (CodecCapabilityHelper's, as a value list and a label list) ----

/** The sizes the cameras offer, largest first; with [filterByEncoder], only those the codec's encoder takes. */
fun CodecCapabilityHelper.Companion.filterSizes(cameras: List<CameraInfo>, filterByEncoder: Boolean, mimeType: String): List<Size2> =
    getSupportedSizes(cameras, filterByEncoder, mimeType)

/** A pair of parallel lists from CodecCapabilityHelper (values, labels) as a Kotlin Pair. */
@Suppress("UNCHECKED_CAST")
private fun toLists(options: Any?): Pair<List<String>, List<Any>> = when (options) {
    is Pair<*, *> -> Pair(options.first as List<String>, options.second as List<Any>)
    is CodecPair -> Pair(options.first as List<String>, options.second as List<Any>)
    else -> Pair(emptyList(), emptyList())
}

fun CodecCapabilityHelper.Companion.codecOptions(): Pair<List<String>, List<Any>> = toLists(getSupportedVideoCodecs())

fun CodecCapabilityHelper.Companion.bitrateModeOptions(mimeType: String): Pair<List<String>, List<Any>> =
    toLists(getSupportedBitrateModes(mimeType))

@Suppress("UNCHECKED_CAST")
fun CodecCapabilityHelper.Companion.profileOptions(mimeType: String, profiles: LinkedHashMap<Int, *>): Pair<List<String>, List<Any>> =
    toLists(getSupportedProfileLevels(mimeType, profiles as LinkedHashMap<Int, ProfileEntry>))

/** The ids of the camera groups that can run together. */
val ConcurrentCameraSelector.groups: List<String>
    get() = groupIds

/** The encoder tables of BitrateModeTable under the recorder's names. */
object EncoderDefaults {
    fun avcProfiles(): LinkedHashMap<Int, *> = BitrateModeTable.buildAvcProfileMap()

    fun hevcProfiles(): LinkedHashMap<Int, *> = BitrateModeTable.buildHevcProfileMap()

    /** A bitrate in kbps within the encoder's range (100..100000). */
    fun bitrateOf(value: Int): Int = BitrateModeTable.clampBitrate(value)
}

/** The device's cameras, each with the sizes it can capture. */
object SupportedSizes {
    @Suppress("UNCHECKED_CAST")
    fun list(context: Context): List<CameraInfo> = CompatHelpers.listCameras(context) as List<CameraInfo>
}

/** The label of the size list's first entry: the camera's own size. */
val DefaultSizeLabel: ProfileEntry = DefaultProfiles.DEFAULT

/** The label of a size entry: the size as text. */
fun SizeLabel(text: String): ProfileEntry = ProfileName(text)
