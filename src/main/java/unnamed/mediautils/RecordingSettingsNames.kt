package unnamed.mediautils

import unnamed.RecordPrefs
import unnamed.RecordPrefs.getReserveSpaceBytes
import unnamed.SettingsDataStore
import unnamed.Size2

// The recording settings of RecordPrefs under the names MediaUtils.kt's exporter reads them by.

/** A recorder resolution: width x height ("1280x720"). */
typealias Resolution = Size2

object RecordingSettings {
    @JvmField val enabled = RecordPrefs.mp4RecordPref

    /** Whether the recording is split into parts of maxDuration minutes. */
    @JvmField val limitDuration = RecordPrefs.splitRecordPref

    @JvmField val maxDuration = RecordPrefs.recordDurationPref

    @JvmField val filePrefix = RecordPrefs.recordFilePrefixPref

    @JvmField val useCustom = RecordPrefs.useCustomRecorderPref

    @JvmField val videoFormat = RecordPrefs.videoCodecPref

    @JvmField val videoWidth = RecordPrefs.customRecorderWidthPref

    @JvmField val videoHeight = RecordPrefs.customRecorderHeightPref

    @JvmField val videoBitrate = RecordPrefs.bitratePref

    @JvmField val avcProfile = RecordPrefs.avcCodecProfilePref

    @JvmField val hevcProfile = RecordPrefs.hevcCodecProfilePref

    @JvmField val recordOverlays = RecordPrefs.recorderWithOverlaysPref

    /** The part length in minutes (1..1439, else 30). */
    @JvmStatic
    fun parseDuration(text: String): Int = RecordPrefs.parseRecordDuration(text)

    /** The space kept free on the storage, in bytes. */
    @JvmStatic
    suspend fun reservedSpace(store: SettingsDataStore): Long = with(RecordPrefs) { store.getReserveSpaceBytes() }

    /** The file-name prefix as it is stored: without path and reserved characters, at most 50 characters. */
    @JvmStatic
    fun formatPrefix(prefix: String): String = RecordPrefs.sanitizeFileName(prefix)

    /** The resolution stored while none is chosen: both prefs at their defaults. */
    @JvmStatic
    fun defaultResolution(): Size2 = Size2(videoWidth.defaultValue, videoHeight.defaultValue)
}
