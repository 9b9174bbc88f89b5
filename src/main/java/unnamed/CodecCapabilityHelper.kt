/*
 * Reports which video encoders, profiles, bitrate modes and capture sizes the device's encoders
 * accept, and picks an encoder and a default bitrate from stored settings. Every capability lookup
 * goes through CodecLookup.findEncoder, and a null result counts as not supported. The profile and
 * bitrate-mode queries return two index-aligned lists whose index 0 is a "-1"/DEFAULT pair, so a
 * caller can offer a default choice even when no encoder exists. resolveEncoderSettings first
 * settles the MIME type through findFirstSupportedCodec, then reads height and frame rate from one
 * of two setting groups before asking CodecLookup for a bitrate.
 */
package unnamed

import android.content.Context
import java.util.TreeSet
import kotlinx.coroutines.CoroutineScope
import kotlin.Pair as CodecPair
import unnamed.codeccapability.ArrayOf
import unnamed.codeccapability.ListFactory
import unnamed.codeccapability.MapUtils
import unnamed.codeccapability.load
import unnamed.codeccapability.parseIntOrDefault
import unnamed.codeccapability.toOrderedList

/**
 * The companion queries need no instance and read only encoder capabilities and their arguments;
 * only the two suspend members read or clear settings through scope.
 */
abstract class CodecCapabilityHelper<S, E>(
    context: Context,
) : BaseViewModel<S, E>(context) {

    /**
     * Keeps the stored value only when it is in fallbackList and an encoder exists for it. A value
     * outside the list is cleared from storage before fallback is returned. A listed value with no
     * encoder returns fallback but stays stored. Example: stored "video/hevc" is in the list but
     * has no HEVC encoder, so the result is fallback. The cast throws if the setting does not hold
     * a String.
     */
    suspend fun findFirstSupportedCodec(setting: SuspendFunction, fallbackList: Collection<String>, fallback: String): String {
        val preferred = setting.read(scope) as String
        if (preferred in fallbackList) {
            return if (CodecLookup.findEncoder(preferred) != null) preferred else fallback
        }
        clearSetting(setting)
        return fallback
    }

    companion object {
        /**
         * Index 0 of both lists is the "-1"/DEFAULT pair, present even when no encoder exists.
         * Each reported profile/level record whose profile is a key of profileMap appends that
         * profile's id and entry, so a profile reported at several levels is appended once per
         * record. Example: records for profiles 1 and 8 with a map keyed only by 1 give ids ["-1",
         * "1"].
         */
        fun getSupportedProfileLevels(mimeType: String, profileMap: LinkedHashMap<Int, ProfileEntry>): CodecPair<ArrayList<String>, ArrayList<ProfileEntry>> {
            val profileIds = ListFactory.createMutableList(arrayOf("-1"))
            val profileNames = ListFactory.createMutableList(arrayOf<ProfileEntry>(DefaultProfiles.DEFAULT))
            val codec = CodecLookup.findEncoder(mimeType) ?: return CodecPair(profileIds, profileNames)
            val levels = codec.getCapabilitiesForType(mimeType).profileLevels
            for (level in levels) {
                profileMap[level.profile]?.let {
                    profileIds.add(level.profile.toString())
                    profileNames.add(it)
                }
            }
            return CodecPair(profileIds, profileNames)
        }

        /**
         * Merges every camera's sizes into a TreeSet, which drops entries that compare equal. With
         * filterByEncoder set and video capabilities available, only sizes the encoder accepts are
         * kept. If none pass, the unfiltered set is kept, so the result is empty only when the
         * cameras report no sizes. The result is in descending order of Size2's own comparison.
         */
        fun getSupportedSizes(list: List<CameraInfo>, filterByEncoder: Boolean, mimeType: String): List<Size2> {
            val sizeSet = TreeSet<Size2>()
            for (size in list) {
                sizeSet.addAll(size.sizes)
            }
            if (filterByEncoder) {
                val codec = CodecLookup.findEncoder(mimeType)?.getCapabilitiesForType(mimeType)
                val videoCaps = codec?.videoCapabilities
                if (videoCaps != null) {
                    val matched = ArrayList<Size2>()
                    for (sz in sizeSet) {
                        if (videoCaps.isSizeSupported(sz.width, sz.height)) {
                            matched.add(sz)
                        }
                    }
                    if (matched.isNotEmpty()) {
                        sizeSet.clear()
                        sizeSet.addAll(matched)
                    }
                }
            }
            return sizeSet.descendingSet().toOrderedList()
        }

        /**
         * The four MIME/name pairs are checked in this order, so the result keeps this order and
         * leaves out any type that has no encoder.
         */
        fun getSupportedVideoCodecs(): CodecPair<ArrayList<String>, ArrayList<String>> {
            val knownCodecs = ListFactory.createList(
                arrayOf(
                    CodecPair("video/avc", "H.264"),
                    CodecPair("video/hevc", "HEVC"),
                    CodecPair("video/x-vnd.on2.vp8", "VP8"),
                    CodecPair("video/x-vnd.on2.vp9", "VP9"),
                ),
            )
            return filterAvailableCodecs(knownCodecs)
        }

        /**
         * The result starts with the same "-1"/DEFAULT pair as the profile list. Mode 1 is offered
         * as VbrMode.ENTRY and mode 2 as CbrMode.ENTRY, each only when encoder capabilities exist
         * and report that mode. With no encoder capabilities the result is just the default pair.
         */
        fun getSupportedBitrateModes(mimeType: String): CodecPair<ArrayList<String>, ArrayList<ProfileEntry>> {
            val modeIds = ListFactory.createMutableList(arrayOf("-1"))
            val modeNames = ListFactory.createMutableList(arrayOf<ProfileEntry>(DefaultProfiles.DEFAULT))
            val codec = CodecLookup.findEncoder(mimeType) ?: return CodecPair(modeIds, modeNames)
            val encCaps = codec.getCapabilitiesForType(mimeType).encoderCapabilities
            val knownModes = MapUtils.mapOfPairs(
                CodecPair(1, VbrMode.ENTRY),
                CodecPair(2, CbrMode.ENTRY),
            )
            for ((mode, profile) in knownModes) {
                if (encCaps != null && encCaps.isBitrateModeSupported(mode)) {
                    modeIds.add(mode.toString())
                    modeNames.add(profile)
                }
            }
            return CodecPair(modeIds, modeNames)
        }

        /**
         * Returns two lists aligned by index, where mimes[i] and names[i] come from the same input
         * pair. Input order is kept for the pairs that have an encoder.
         */
        fun filterAvailableCodecs(list: List<CodecPair<String, String>>): CodecPair<ArrayList<String>, ArrayList<String>> {
            val mimes = ArrayList<String>()
            val names = ArrayList<String>()
            for (pair in list) {
                val mime = pair.first
                val name = pair.second
                if (CodecLookup.findEncoder(mime) != null) {
                    mimes.add(mime)
                    names.add(name)
                }
            }
            return CodecPair(mimes, names)
        }
    }

    /**
     * Picks the codec first, then height and frame rate. A concurrentCameraMode of "0" uses the
     * stored stream height and maximum fps. Any other value uses the concurrent-camera strings,
     * parsed with 720 and 30 as defaults.
     */
    suspend fun resolveEncoderSettings(): Int {
        val codec = findFirstSupportedCodec(BitrateModeTable.videoCodec, ArrayOf.collectionOf("video/avc", "video/hevc", "video/x-vnd.on2.vp8", "video/x-vnd.on2.vp9"), "video/avc")
        val concurrent = CodecDefaults.concurrentCameraMode.read(scope)
        val (height, fps) = if (concurrent == "0") {
            val h = (CodecDefaults.streamHeight.load(scope) as Number).toInt()
            val f = (CodecDefaults.fpsRangeMax.load(scope) as Number).toInt()
            h to f
        } else {
            val videoSize = parseIntOrDefault(720, CodecDefaults.concurrentCamVideoSize.read(scope) as String)
            val videoFps = parseIntOrDefault(30, CodecDefaults.concurrentCamFps.read(scope) as String)
            videoSize to videoFps
        }
        // Non-positive values fall back to 720 and 30. Example: height 0 and fps 60 give
        // getDefaultBitrate(codec, 720, 60f).
        return CodecLookup.getDefaultBitrate(codec, if (height > 0) height else 720, if (fps > 0) fps.toFloat() else 30f)
    }
}
