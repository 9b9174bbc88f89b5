// The names the streamer screens read the service's values by (the stats kl4, the camera settings
// ColorCorrectionSettings, the concurrent cameras LogConfig, a camera's profile StatusFlags).
package unnamed.streameractivity

import android.widget.TextView
import com.dorsara.streamer.entity.VideoFilterConfig
import unnamed.AudioSettings
import unnamed.BooleanPref
import unnamed.ColorCorrectionSettings
import unnamed.ConcurrentCameraMode
import unnamed.DisplaySettings
import unnamed.LogConfig
import unnamed.Pref
import unnamed.SettingsDataStore
import unnamed.StatusFlags
import unnamed.kl4

// ---- the connection statistics (kl4) under the status bar's names; no statistics yet reads as none ----

/** The frame rate of the MAIN output (kl4.b). */
val kl4?.fps: Double get() = (this?.b as? Number)?.toDouble() ?: 0.0

/** Milliseconds since the broadcast started (kl4.a). */
val kl4?.durationMs: Long get() = this?.a ?: 0L

/** A recording runs (kl4.c). */
val kl4?.isRecording: Boolean get() = this?.c ?: false

/** The string resource of the recording status text (kl4.d). */
val kl4?.recordingStatusRes: Int get() = this?.d ?: 0

/** Connections are being made or wait for a retry (kl4.e). */
val kl4?.isReconnecting: Boolean get() = this?.e ?: false

/** A connection is pending, so recording without connections is not (yet) record-only (kl4.e). */
val kl4?.recordOnlyExpected: Boolean get() = this?.e ?: false

/** The connection names, by slot (kl4.g). */
val kl4?.connectionNames: List<String> get() = this?.g?.map { it ?: "" } ?: emptyList()

/** The statistics text of each connection, by slot (kl4.h). */
val kl4?.connectionStatuses: List<String> get() = this?.h?.map { it ?: "" } ?: emptyList()

/** Whether the counters of each connection changed, by slot (kl4.i). */
val kl4?.connectionWarnings: List<Boolean> get() = this?.i?.toList() ?: emptyList()

/** What the quick settings' stats tab shows: the status text of each connection, by connection id (kl4.f). */
val kl4?.panelState: kl4? get() = this

// ---- the camera settings (ColorCorrectionSettings) under the quick settings' names ----

/** CONTROL_AE_ANTIBANDING_MODE. */
val ColorCorrectionSettings.antibanding: Int get() = gainIndex

/** CONTROL_AWB_MODE. */
val ColorCorrectionSettings.awbMode: Int get() = lockMode

/** CONTROL_AE_EXPOSURE_COMPENSATION. */
val ColorCorrectionSettings.exposure: Int get() = flags

/** CONTROL_AF_MODE (0: manual focus). */
val ColorCorrectionSettings.focusMode: Int get() = modeIndex

/** LENS_FOCUS_DISTANCE, in diopters. */
val ColorCorrectionSettings.focusDistance: Float get() = scale

// ---- the concurrent cameras (LogConfig) ----

val LogConfig.mode: ConcurrentCameraMode get() = level

@Suppress("UNCHECKED_CAST")
val LogConfig.cameraIds: List<String> get() = entries as List<String>

/** The camera shown alone; null: all. */
val LogConfig.selectedId: String? get() = tag

// ---- a camera's profile (StatusFlags) ----

/** The manual white balance temperature (0..100) kept in the camera's profile. */
val StatusFlags.progress: Int get() = threshold

// ---- the filters ----

/** The id the UI state names the active filter by. */
val VideoFilterConfig.filterId: String? get() = uuid

// ---- settings ----

private val showBatteryPref = BooleanPref("show_battery", true)
private val showFpsPref = BooleanPref("show_fps", true)
private val showTallyPref = BooleanPref("show_tally", true)
private val showZoomPref = BooleanPref("show_zoom", true)

val DisplaySettings.showBattery: Pref<Boolean> get() = showBatteryPref
val DisplaySettings.showFps: Pref<Boolean> get() = showFpsPref
val DisplaySettings.showTally: Pref<Boolean> get() = showTallyPref
val DisplaySettings.showZoom: Pref<Boolean> get() = showZoomPref

/** Echo cancellation works with the voice communication source only. */
suspend fun AudioSettings.canUseAec(store: SettingsDataStore): Boolean = isVoiceCommunication(store)

// ---- the battery label (R.layout.streamer's battery_view is a TextView) ----

private val chargeLevels = java.util.WeakHashMap<TextView, Int>()

/** The last charge shown, in percent; null before the first. */
fun TextView.getChargeLevel(): Int? = chargeLevels[this]

fun TextView.setChargeLevel(percent: Int) {
    chargeLevels[this] = percent
    text = "$percent%"
}

/** Marks the label while the battery charges (or is full on the charger). */
fun TextView.setCharging(charging: Boolean) {
    val level = getChargeLevel() ?: return
    text = if (charging) "$level% \u26A1" else "$level%"
}

// ---- the quick settings' tab strip ----

/** Drops the tabs, so that the panel adds them again for the pages it has now (QuickSettingsPanel.updateControls). */
fun com.google.android.material.tabs.TabLayout.refresh() = removeAllTabs()
