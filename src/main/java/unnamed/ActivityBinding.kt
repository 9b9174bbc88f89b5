// The streamer screen's view binding: the views of R.layout.streamer, found by id once the layout is inflated.
// StreamerActivity2's btn* names are the same buttons under its own names.
package unnamed

import android.content.Context
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.dorsara.streamer.AspectFrameLayout
import com.dorsara.streamer.ui.AttitudeView
import com.dorsara.streamer.ui.AudioLevelMeter
import com.dorsara.streamer.ui.GridOverlay
import com.softvelum.larixbroadcaster.web.R

/**
 * The constructor is private, so instances come only from bind. Every property below is filled
 * once, during construction, in declaration order, by searching the views under root.
 */
class ActivityBinding private constructor(@JvmField val root: ConstraintLayout) {
    @JvmField val mainLayout: ConstraintLayout = root
    /**
     * find ends in !!, so if the inflated layout lacks any of these ids, bind throws a
     * NullPointerException straight away rather than leaving a null field.
     */
    @JvmField val previewAfl: AspectFrameLayout = find(R.id.preview_afl)
    /** The preview frame under the name SurfaceHolderCallback uses. */
    @JvmField val previewLayout: AspectFrameLayout = previewAfl
    @JvmField val previewSurface: SurfaceView = find(R.id.preview_surface)
    @JvmField val gridAfl: AspectFrameLayout = find(R.id.grid_afl)
    @JvmField val gridOverlay: GridOverlay = find(R.id.grid_overlay)
    @JvmField val inclinometer: AttitudeView = find(R.id.inclinometer)
    @JvmField val statusBar: LinearLayout = find(R.id.status_bar)
    @JvmField val tallyView: ImageView = find(R.id.tally_view)
    @JvmField val recIndicator: TextView = find(R.id.rec_indicator)
    @JvmField val broadcastTime: TextView = find(R.id.broadcast_time)
    @JvmField val fps: TextView = find(R.id.fps)
    @JvmField val batteryView: TextView = find(R.id.battery_view)
    @JvmField val thermometer: ImageView = find(R.id.thermometer)
    @JvmField val streamingIndicator: ImageView = find(R.id.streaming_indicator)
    @JvmField val locationIndicator: ImageView = find(R.id.location_indicator)
    @JvmField val limitedModeIndicator: ImageView = find(R.id.limited_mode_indicator)
    @JvmField val connectionRows: LinearLayout = find(R.id.connection_rows)
    @JvmField val connectionName: TextView = find(R.id.connection_name)
    @JvmField val connectionStatus: TextView = find(R.id.connection_status)
    @JvmField val statusText: TextView = find(R.id.status_text)
    @JvmField val recOnlyWarning: TextView = find(R.id.rec_only_warning)
    @JvmField val zoomRatioText: TextView = find(R.id.zoom_ratio_text)
    @JvmField val audioLevelMeter: AudioLevelMeter = find(R.id.audio_level_meter)
    @JvmField val controls: LinearLayout = find(R.id.controls)
    @JvmField val settingsButton: Button = find(R.id.settings_button)
    @JvmField val quickSettingsButton: Button = find(R.id.quick_settings_button)
    @JvmField val muteButton: Button = find(R.id.mute_button)
    @JvmField val startButton: Button = find(R.id.start_button)
    @JvmField val pauseButton: Button = find(R.id.pause_button)
    @JvmField val flipButton: Button = find(R.id.flip_button)
    @JvmField val snapshotButton: Button = find(R.id.snapshot_button)
    @JvmField val countdown: LinearLayout = find(R.id.countdown)
    @JvmField val countdownText: TextView = find(R.id.countdown_text)
    @JvmField val countdownCancel: Button = find(R.id.countdown_cancel)
    @JvmField val quickSettings: FrameLayout = find(R.id.quick_settings)

    // StreamerActivity2's names
    val surfaceView: SurfaceView get() = previewSurface
    /**
     * These getters return the fields already found, so no second lookup happens. btnCapture is
     * the start button and btnShoot is the snapshot button.
     */
    val btnFlip: Button get() = flipButton
    val btnSettings: Button get() = settingsButton
    val btnQuickSettings: Button get() = quickSettingsButton
    val btnCapture: Button get() = startButton
    val btnPause: Button get() = pauseButton
    val btnMute: Button get() = muteButton
    val btnShoot: Button get() = snapshotButton

    // Views R.layout.streamer does not have yet (the second and third connection rows, the remote control mark and
    // the quick settings' tabs and pages): found by id name once the layout has them, else a view of their kind
    // that is not shown.
    @JvmField val connectionName1: TextView = findNamed("connection_name1") { TextView(it) }
    /**
     * When the id is absent, each fallback is a new view with no parent. Text or visibility set on
     * it is kept but never appears on screen, and no two fields share one.
     */
    @JvmField val connectionStatus1: TextView = findNamed("connection_status1") { TextView(it) }
    @JvmField val connectionName2: TextView = findNamed("connection_name2") { TextView(it) }
    @JvmField val connectionStatus2: TextView = findNamed("connection_status2") { TextView(it) }
    @JvmField val remoteControlled: ImageView = findNamed("remote_controlled") { ImageView(it) }
    @JvmField val tabLayout: TabLayout = findNamed("tab_layout") { TabLayout(it) }
    @JvmField val cameraSection: LinearLayout = findNamed("camera_section") { LinearLayout(it) }
    @JvmField val displaySection: LinearLayout = findNamed("display_section") { LinearLayout(it) }
    @JvmField val layersSection: LinearLayout = findNamed("layers_section") { LinearLayout(it) }
    @JvmField val filtersSection: LinearLayout = findNamed("filters_section") { LinearLayout(it) }
    @JvmField val audioSection: LinearLayout = findNamed("audio_section") { LinearLayout(it) }
    @JvmField val cameraPanel: ScrollView = findNamed("camera_panel") { ScrollView(it) }
    @JvmField val displayPanel: ScrollView = findNamed("display_panel") { ScrollView(it) }
    @JvmField val layersPanel: ScrollView = findNamed("layers_panel") { ScrollView(it) }
    @JvmField val filtersPanel: ScrollView = findNamed("filters_panel") { ScrollView(it) }
    @JvmField val audioPanel: ScrollView = findNamed("audio_panel") { ScrollView(it) }
    @JvmField val statsPanel: ScrollView = findNamed("stats_panel") { ScrollView(it) }
    @JvmField val logPanel: ScrollView = findNamed("log_panel") { ScrollView(it) }
    @JvmField val errorView: TextView = findNamed("error_view") { TextView(it) }
    @JvmField val logView: TextView = findNamed("log_view") { TextView(it) }

    // StreamServiceConnection's names: the preview it measures, and the talkback indicator and audio level meter it
    // hands to the service with the surface (AttachParams)
    @JvmField val previewView: SurfaceView = previewSurface
    /**
     * The view is looked up by the name talkback_indicator and exposed as options. If it is
     * missing, it falls back to a detached TextView like the fields above.
     */
    @JvmField val options: TextView = findNamed("talkback_indicator") { TextView(it) }
    /**
     * config is the same meter object as audioLevelMeter, so it must also be declared after that
     * field.
     */
    @JvmField val config: AudioLevelMeter = audioLevelMeter

    /**
     * findViewById searches root and all its descendants. Each id must resolve to a view whose
     * class fits T, or the cast fails.
     */
    private fun <T : View> find(id: Int): T = root.findViewById<T>(id)!!

    private fun <T : View> findNamed(name: String, make: (Context) -> T): T {
        // getIdentifier returns 0 when the app package has no id resource with this name. The name
        // lookup happens on every call, which here means once per findNamed field at bind time.
        val id = root.resources.getIdentifier(name, "id", root.context.packageName)
        // The fallback is used in two cases: when the id resource does not exist, and when it
        // exists but no view under root carries it. For example, with no tab_layout id, id is 0
        // and the field gets TabLayout(root.context).
        return (if (id != 0) root.findViewById<T>(id) else null) ?: make(root.context)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ActivityBinding = ActivityBinding(view as ConstraintLayout)
    }
}
