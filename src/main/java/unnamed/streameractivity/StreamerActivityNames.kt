// The names StreamerActivity and StreamerActivity2 use for members that the served library and the
// project's views and settings objects declare under other names; each hands on to the real member.
package unnamed.streameractivity

import androidx.datastore.preferences.core.Preferences
import com.dorsara.streamer.ui.AudioLevelMeter
import com.dorsara.streamer.ui.GridOverlay
import kotlinx.coroutines.flow.first
import unnamed.AudioSettings
import unnamed.DisplaySettings
import unnamed.Pref
import unnamed.SettingsDataStore

// ---- the settings store ----

/** The stored value of [key], or [defaultValue] when nothing is stored. */
suspend fun <T : Any> SettingsDataStore.get(key: Preferences.Key<T>, defaultValue: T): Any? =
    data.first()[key] ?: defaultValue

/** The stored boolean of [key], or [defaultValue] when nothing is stored. */
suspend fun SettingsDataStore.getBoolean(key: Preferences.Key<Boolean>, defaultValue: Boolean): Any? =
    data.first()[key] ?: defaultValue

// ---- the settings objects ----

val AudioSettings.audioSource: Pref<String> get() = audioSourcePref
val AudioSettings.sampleRate: Pref<String> get() = sampleRateListPref
val AudioSettings.audioBitrate: Pref<String> get() = audioBitratePref
val AudioSettings.audioCodec: Pref<String> get() = audioCodecPref
val AudioSettings.volumeKeyAction: Pref<String> get() = volumeKeysActionPref

/** The audio channel count (Opus always 2, else the stored channel count). */
suspend fun AudioSettings.channelCount(store: SettingsDataStore): Int = resolveOpusFrameSize(store)

val DisplaySettings.showAudioMeter: Pref<Boolean> get() = vuMeter
val DisplaySettings.showGrid: Pref<Boolean> get() = grid
val DisplaySettings.showHorizon: Pref<Boolean> get() = horizon
val DisplaySettings.hideNavigationBar: Pref<Boolean> get() = hideNavBar

// ---- the views ----

/** The rule-of-thirds grid. */
var GridOverlay.showGrid: Boolean by GridOverlay::showThirds

/** The safe margin frames. */
var GridOverlay.showSafeMargins: Boolean by GridOverlay::showRatios

/** The aspect ratios the safe margin frames are drawn for ("1.78", ...). */
var GridOverlay.frameRatios: Set<String> by GridOverlay::ratios

/** The safe margin, in percent of the frame. */
var GridOverlay.gridMode: Int by GridOverlay::marginPercent

/** Muted: the bars are drawn grey. */
var AudioLevelMeter.muted: Boolean by AudioLevelMeter::monochrome

/** Set to rebuild the bars' paint on the next draw. */
var AudioLevelMeter.redrawPending: Boolean by AudioLevelMeter::needsRebuild

/** Set once the channels and visibility are applied: the meter then follows the levels. */
var AudioLevelMeter.isConfigured: Boolean by AudioLevelMeter::animating

// ---- the log ----

/** The app's on-screen log (StreamerActivity2 writes battery, thermal and message lines to it). */
val unnamed.AppLog.instance: unnamed.LogBuffer get() = unnamed.LogBuffer.instance

/** A debug line naming the calling method (StreamerActivity2's DebugTrace.logger.log()). */
fun unnamed.ByteTagged.log() {
    val frame = Throwable().stackTrace.getOrNull(1)
    unnamed.ByteTagged.debug(if (frame == null) "?" else frame.className.substringAfterLast('.') + "." + frame.methodName)
}

// ---- the service's published states ----

/** A state flow as the screens read it (uiStateFlow.state.value, notifyStateFlow.state.collect). */
val <T> kotlinx.coroutines.flow.StateFlow<T>.state: kotlinx.coroutines.flow.StateFlow<T>
    get() = this
