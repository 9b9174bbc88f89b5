/*
 * Connects the streaming screen to a background service. The activity starts the service and turns
 * each user action into an event dispatched to it. Each UIState that reaches fetchState is drawn
 * into the overlays, buttons, tips, dialogs and a quick settings panel. The panel is built only by
 * applySettings, and only when quickSettingsPanel is null. After that it is synced in place, and
 * it is dropped and rebuilt when the mode or limited mode no longer matches. startJobs and
 * stopJobs bracket the listening period: together they start and cancel the status collector, the
 * preview touch listener and the inclinometer's sensor registration. Switch and gain choices are
 * saved to DataStore from coroutines on lifecycleScope.
 */
package com.dorsara.streamer

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.hardware.SensorManager
import android.media.AudioDeviceInfo
import android.media.audiofx.AudioEffect
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.softvelum.larixbroadcaster.web.R
import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.VideoFilterConfig
import com.dorsara.streamer.entity.WebLayerConfig
import io.objectbox.query.QueryBuilder
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Comparator
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.launch
import unnamed.ActionEvent
import unnamed.AntibandingEvent
import unnamed.AppLogger
import unnamed.AudioDeviceEvent
import unnamed.AudioEffectEvent
import unnamed.AudioMeterEvent
import unnamed.AwbModeEvent
import unnamed.BaseActivity
import unnamed.BoxStoreHolder
import unnamed.CameraDetails
import unnamed.CameraModes
import unnamed.CameraSelectEvent
import unnamed.CameraStatus
import unnamed.CameraUtils
import unnamed.ColorTemperatureEvent
import unnamed.ConcurrentCameraSelectEvent
import unnamed.ConcurrentMode
import unnamed.CountdownClickListener
import unnamed.DrawableUtils
import unnamed.ExposureEvent
import unnamed.ExposureResetListener
import unnamed.ExposureSeekListener
import unnamed.FilterClearEvent
import unnamed.FilterSelectEvent
import unnamed.FocusEvent
import unnamed.FocusSeekListener
import unnamed.GainEvent
import unnamed.GainUtils
import unnamed.GestureListener
import unnamed.GridEvent
import unnamed.InclinometerEvent
import unnamed.InclinometerListener
import unnamed.ItemCheckListener
import unnamed.LayerDisabledEvent
import unnamed.LayerEnabledEvent
import unnamed.LayerOrder
import unnamed.LayerReloadEvent
import unnamed.LayoutUtils
import unnamed.LocationHelper
import unnamed.ModeUtils
import unnamed.OnboardingCallback
import unnamed.OnboardingShownEvent
import unnamed.OrientationEvent
import unnamed.PanelCheckListener
import unnamed.PanelSeekListener
import unnamed.ParseUtils
import unnamed.Prefs
import unnamed.PreviewTouchListener
import unnamed.QuickSettingsListener
import unnamed.QuickSettingsPanel
import unnamed.ReloadDoneEvent
import unnamed.DismissAlertAction
import unnamed.SafeMarginsEvent
import unnamed.ScaleListener
import unnamed.ScreenCaptureCallback
import unnamed.SensorConfig
import unnamed.SensorHub
import unnamed.SettingSeekBar
import unnamed.SettingSwitch
import unnamed.SettingsOpenedEvent
import unnamed.StreamerMode
import unnamed.TextViewUtils
import unnamed.TooltipClickListener
import unnamed.TooltipSpec
import unnamed.UIState
import unnamed.VideoFilterConfigProperties
import unnamed.ZoomEvent
import unnamed.streameractivity.*
import unnamed.StatusFlags
import unnamed.TorchEvent
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import unnamed.AudioSettings
import unnamed.DisplaySettings
import unnamed.Size2
import unnamed.v

/**
 * As the QuickSettingsListener, the activity receives the panel's callbacks. Most of them only
 * build an event and pass it to streamerService.dispatch, so while no service is bound they do
 * nothing.
 */
class StreamerActivity : BaseActivity(), QuickSettingsListener {

    /**
     * Registered in inflateLayout and launched by sendShootEvent to ask for screen capture
     * consent. It stays null until inflateLayout runs, and the safe call then skips the launch.
     */
    @JvmField
    var screenCaptureLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Registered in inflateLayout and launched by fetchState whenever the state lists onboarding
     * screens.
     */
    @JvmField
    var onboardingLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Created in inflateLayout. Reading it before then throws
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    lateinit var gestureDetector: GestureDetector

    /**
     * Also created in inflateLayout, with a ScaleListener bound to this activity, under the same
     * lateinit rule as gestureDetector.
     */
    lateinit var scaleGestureDetector: ScaleGestureDetector

    /** The inclinometer's sensor listener while it is registered (fetchState, stopJobs). */
    var inclinometerListener: InclinometerListener? = null

    /** The touch settings, loaded on every start (loadPreferences). */
    var pinchZoomEnabled = false
    /**
     * In concurrent camera mode this is read from Prefs.concurrentTapFocus instead of
     * Prefs.tapFocus; in both cases it is true only when the stored text is "1".
     */
    var tapFocusEnabled = false

    /** Tips are shown next to the pause button; the current one and the job that hides it. */
    var showTips = true
    /**
     * The string resource of the tip last shown. It starts at 0, which is not a valid resource id,
     * so the first state that reaches the tip code always shows a tip.
     */
    var currentTipRes = 0
    /**
     * Cancelled before a different tip is shown, so the old delay cannot hide the new tip early:
     * the hide call targets the pause button, not a particular tip.
     */
    var tipJob: Job? = null

    /** The job rendering the service's status updates while the jobs run (startJobs, stopJobs). */
    private var serviceStateJob: Job? = null

    /** The intent the service was started with (inflateLayout): the one SurfaceHolderCallback binds with (launchIntent). */
    var serviceIntent: Intent? get() = launchIntent; set(value) { launchIntent = value }

    /** Fits the preview to the video size; a size of 0 leaves it as it is. */
    fun updatePreviewLayout(videoWidth: Int, videoHeight: Int) {
        // Both sides must be positive. A state whose video size is still 0x0 leaves the current
        // preview shape alone instead of passing a zero ratio on.
        if (videoWidth > 0 && videoHeight > 0) {
            updateAspectRatios(Size2(videoWidth, videoHeight), null)
        }
    }

    /**
     * Drops the quick settings panel, so that fetchState builds it again (applySettings) for the current
     * mode and limited mode.
     */
    fun updateQuickSettings() {
        // fetchState checks quickSettingsPanel for null right after calling this, so a rebuild in
        // the same pass depends on this call clearing the panel.
        hideQuickSettings()
    }

    /** After the service reloaded the streamer, the panel is built again for the new streamer. */
    suspend fun reloadStreamer(activity: StreamerActivity) {
        // The activity is passed in rather than taken from this. fetchState passes itself, so the
        // panel is dropped before fetchState's own null check, and that check rebuilds it in the
        // same pass.
        activity.updateQuickSettings()
    }

    /**
     * The values the quick settings panel starts from (audio and display settings, "can_use_aec"), with the audio
     * effect switches, the safe margins switch and the input gain that the panel reads (QuickSettingsPanel requires
     * the gain).
     */
    suspend fun loadCameraMap(): Map<String, Any?> = collectSettings().toMutableMap().apply {
        // The three audio effect switches and the safe margins switch are copied in under their
        // own key names. These are the same names that saveSwitchPreference later writes, so a
        // saved toggle is what the next panel starts from.
        for (pref in listOf(AudioSettings.aecEnabledPref, AudioSettings.agcEnabledPref, AudioSettings.nsEnabledPref,
                DisplaySettings.margin)) {
            // Each read suspends on the DataStore preferences. Every key is read from a fresh
            // preferences() call, not from one snapshot.
            put(pref.key.name, pref.get(preferences()))
        }
        // The input gain is added on its own outside the loop and stored in decibels, the same
        // unit saveGainPreference writes.
        put(AudioSettings.inputGainDbPref.key.name, AudioSettings.inputGainDbPref.get(preferences()))
    }

    suspend fun saveSwitchPreference(key: String, enabled: Boolean) {
        // The key is the panel's switch key wrapped as a boolean preference. A later loadCameraMap
        // finds the value again only for the four keys it lists; the three lock keys are read back
        // through panel.preferences in applySettings.
        preferences().edit { it[booleanPreferencesKey(key)] = enabled }
    }

    suspend fun saveGainPreference(db: Float) {
        // Stores decibels, not the linear factor that onGainChanged computes and sends to the
        // service.
        AudioSettings.inputGainDbPref.set(preferences(), db)
    }

    /** Hides the current tip after a while. */
    suspend fun hideTooltipLater() {
        // Suspends for TIP_DURATION_MS (5000 ms). If tipJob is cancelled during this delay, the
        // hide below never runs.
        delay(TIP_DURATION_MS)
        // The hide targets the pause button as anchor, which is where fetchState places every tip.
        tooltipManager?.hide(binding.pauseButton)
    }

    /** Shows an indeterminate progress dialog while the service is busy (one at a time). */
    fun showProgressDialog() {
        // A second call while a dialog is already showing does nothing. No dialog is shown on a
        // finishing activity, whose window is going away.
        if (progressDialog != null || isFinishing) {
            return
        }
        // The dialog can't be cancelled by the user. It goes away only when a state without
        // showProgress reaches fetchState, or when the alert branch there forgets it.
        val dialog = AlertDialog.Builder(this)
            .setView(ProgressBar(this))
            .setCancelable(false)
            .create()
        dialog.show()
        // Kept so fetchState can dismiss it, and so the guard above sees that one is showing.
        progressDialog = dialog
    }

    /** Renders each status update of the bound service while the jobs run (startJobs). */
    suspend fun observeState() {
        // Returns at once when no service is bound or it has no notify flow. Otherwise it suspends
        // in collect until the flow ends or startJobs or stopJobs cancels serviceStateJob.
        streamerService?.notifyStateFlow?.state?.collect { renderStatus(it) }
    }

    /**
     * Decides whether a shoot press first needs screen capture consent, or can go straight to the
     * service as an action.
     */
    override fun sendShootEvent() {
        val service = streamerService ?: return
        val store = service.uiStateFlow
        // Consent is asked only when the state is set for screen capture and no stream is running
        // yet. Once streaming, a press is sent as ActionEvent(21) like any other mode.
        if (!store.state.value.streaming && store.state.value.screenCapture) {
            AppLogger.d()
            val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            // Opens the system consent screen. The result arrives at the ScreenCaptureCallback
            // registered in inflateLayout, and nothing happens if the launcher is not registered
            // yet.
            screenCaptureLauncher?.launch(manager.createScreenCaptureIntent())
        } else {
            service.dispatch(ActionEvent(21))
        }
    }

    /**
     * Draws one UIState in a fixed order. First it handles a reload, rebuilds or builds the panel,
     * and syncs the overlay, inclinometer and preview. Then it syncs the panel's camera, torch,
     * layer, filter, audio and gain controls, and finally the buttons, tips, dialogs, onboarding,
     * tally and alert. Every step compares against or overwrites the current views, so drawing the
     * same state twice changes nothing visible.
     */
    override suspend fun fetchState(uiState: UIState) {
        // After a reload the panel is dropped, then ReloadDoneEvent acknowledges the reload to the
        // service. The null check below then rebuilds the panel for the reloaded streamer in this
        // same pass.
        if (uiState.reloadRequested) {
            AppLogger.d()
            reloadStreamer(this)
            streamerService?.dispatch(ReloadDoneEvent)
        }

        val currentPanel = quickSettingsPanel
        // A panel built for another mode or limited mode is dropped, because applySettings hides
        // or adds groups depending on both. For example, the flip group is hidden in STANDBY, and
        // the locks section is left out in limited mode.
        if (currentPanel != null &&
            (currentPanel.mode != uiState.mode || currentPanel.limitedMode != uiState.limitedMode)) {
            updateQuickSettings()
        }

        if (quickSettingsPanel == null) {
            // Builds the panel from this state. If the camera data is not there yet, applySettings
            // returns without a panel, and the next state tries again.
            applySettings(uiState)
        }

        val overlay = binding.gridOverlay
        val onboardingScreens = uiState.onboardingScreens
        val limitedMode = uiState.limitedMode
        val gridMode = uiState.gridMode
        val frameRatios = uiState.frameRatios
        val showSafeMargins = uiState.showSafeMargins
        val streaming = uiState.streaming
        // The overlay is changed and laid out again only when one of its four inputs differs, so
        // repeated states don't force a relayout each time.
        if (overlay.showGrid != uiState.showGrid || overlay.showSafeMargins != showSafeMargins ||
            overlay.frameRatios != frameRatios || overlay.gridMode != gridMode) {
            overlay.showGrid = uiState.showGrid
            overlay.showSafeMargins = showSafeMargins
            overlay.frameRatios = frameRatios
            overlay.gridMode = gridMode
            overlay.requestLayout()
        }

        val listener = inclinometerListener
        val showInclinometer = uiState.showInclinometer
        // Acts only when listener presence disagrees with the wanted state: a listener exists but
        // none is wanted, or none exists and one is wanted. Equal states skip the sensor work
        // entirely.
        if ((listener != null) != showInclinometer) {
            if (showInclinometer) {
                if (listener == null) {
                    val newListener = InclinometerListener(this)
                    inclinometerListener = newListener
                    val config = SensorConfig.getInstance()
                    // The two branches set the same dimensions, ySign and zSign. Only landscape,
                    // upright, portrait and xSign differ with orientation, and they are fixed at
                    // registration time.
                    if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                        config.landscape = false
                        config.upright = true
                        config.dimensions = 2
                        config.xSign = 1
                        config.ySign = 1
                        config.zSign = -1
                        config.portrait = true
                    } else {
                        config.landscape = true
                        config.upright = false
                        config.dimensions = 2
                        config.xSign = -1
                        config.ySign = 1
                        config.zSign = -1
                        config.portrait = false
                    }
                    // SensorHub.instance is created here if no one has set it yet, so register
                    // always has a hub. The unregister paths below and in stopJobs use the same
                    // lazy creation.
                    var hub = SensorHub.instance
                    if (hub == null) {
                        hub = SensorHub(0)
                        SensorHub.instance = hub
                    }
                    // Registers the new listener with the system SensorManager. The inclinometer
                    // view is made visible only after registration.
                    hub.register(getSystemService(Context.SENSOR_SERVICE) as SensorManager, newListener)
                    binding.inclinometer.visibility = View.VISIBLE
                }
            } else {
                if (listener != null) {
                    binding.inclinometer.visibility = View.GONE
                    var hub = SensorHub.instance
                    if (hub == null) {
                        hub = SensorHub(0)
                        SensorHub.instance = hub
                    }
                    // Unregisters the same listener object that was registered, through the same
                    // hub instance.
                    hub.unregister(getSystemService(Context.SENSOR_SERVICE) as SensorManager, listener)
                }
                // Cleared in both branches, so the next state that wants the inclinometer creates
                // and registers a fresh listener.
                inclinometerListener = null
            }
        }

        // Runs on every state. updatePreviewLayout skips the work while the video size is 0x0.
        updatePreviewLayout(uiState.videoWidth, uiState.videoHeight)

        val concurrent = uiState.concurrentCamera
        if (concurrent != null) {
            quickSettingsPanel?.let { panel ->
                panel.concurrentCamera = concurrent
                if (concurrent.mode != ConcurrentMode.OFF) {
                    // The code expects the option group on the first page to have its RadioGroup
                    // as the second child, as it does for the other option groups below.
                    val group = (panel.pages[0] as LinearLayout)
                        .findViewById<LinearLayout>(panel.concurrentCameraGroupId)
                        .getChildAt(1) as RadioGroup
                    val current = panel.concurrentCamera
                    val selectedId = current.selectedId
                    // No selection means "all": the first radio is the select-all entry that
                    // applySettings adds ahead of the cameras.
                    if (selectedId == null) {
                        (group.getChildAt(0) as RadioButton).isChecked = true
                    } else {
                        val cameraIds = current.cameraIds
                        val childCount = group.childCount
                        // Radio i, counted from 1, is matched against cameraIds[i - 1] because
                        // index 0 holds select-all. For example, with cameraIds ["0", "2"] and
                        // selectedId "2", child 2 is checked.
                        for (i in 1 until childCount) {
                            val child = group.getChildAt(i)
                            if (child is RadioButton && selectedId == cameraIds[i - 1]) {
                                child.isChecked = true
                            }
                        }
                    }
                }
            }
        }

        val cameraId = uiState.cameraId
        if (cameraId != null) {
            val settings = uiState.cameraSettings
            if (settings != null) {
                quickSettingsPanel?.let { panel ->
                    val context = panel.context
                    val physicalCameraId = uiState.physicalCameraId
                    val zoomSteps = uiState.zoomSteps
                    val page = panel.pages[0] as LinearLayout
                    // The per-camera controls are reset only when the camera or physical camera
                    // actually changed. The ids are compared as combined ids, so switching between
                    // two lenses of one logical camera counts as a change.
                    if (CameraUtils.combinedId(panel.cameraId, panel.physicalCameraId) !=
                        CameraUtils.combinedId(cameraId, physicalCameraId)) {
                        panel.cameraId = cameraId
                        panel.physicalCameraId = physicalCameraId
                        val camera = panel.currentCamera()
                        val zoomBar = page.findViewById<SeekBar>(panel.zoomBarId)
                        // The bar runs from 0 to zoomSteps - 1; for example, 10 steps give max 9.
                        // With no steps, max is 1 and the bar is disabled, so it can't send a zoom
                        // change.
                        zoomBar.max = if (zoomSteps > 0) zoomSteps - 1 else 1
                        zoomBar.isEnabled = zoomSteps > 0
                        zoomBar.progress = 0
                        page.findViewById<TextView>(panel.zoomTextId).text =
                            context.getString(R.string.zoom_ratio, 1.0f)
                        val torch = page.findViewById<SettingSwitch>(panel.torchId)
                        // The torch can be used only on a camera with a flash. If the new camera
                        // has none and the torch is on, the switch is turned off from code.
                        torch.isEnabled = camera.hasFlash
                        if (!camera.hasFlash && torch.isChecked) {
                            // torchSyncing is set just before the switch is changed from code,
                            // here and in the torch sync below, so the panel's check listener can
                            // see where the change came from.
                            panel.torchSyncing = true
                            torch.isChecked = false
                        }
                    }
                    val selectedCamera = CameraUtils.combinedId(panel.cameraId, panel.physicalCameraId)
                    val flipGroup = page.findViewById<LinearLayout>(panel.flipCameraGroupId)
                        .getChildAt(1) as RadioGroup
                    // The values applySettings gave the flip radio group, in the same order as its
                    // buttons, so checkRadio can find the selected camera's button.
                    val cameraValues = panel.cameraValues.toTypedArray()
                    AppLogger.d(selectedCamera, cameraValues.joinToString(" "))
                    QuickSettingsPanel.checkRadio(flipGroup, cameraValues, selectedCamera)
                    val camera = panel.currentCamera()
                    // The state holds modes as ints, and valueFor turns them into the strings used
                    // by the radio values array; the AWB mode below is handled the same way.
                    panel.antibanding = QuickSettingsPanel.valueFor(
                        QuickSettingsPanel.ANTIBANDING_MODES, settings.antibanding).toString()
                    val antibandingGroup = page.findViewById<LinearLayout>(panel.antibandingGroupId)
                        .getChildAt(1) as RadioGroup
                    QuickSettingsPanel.checkRadio(
                        antibandingGroup,
                        context.resources.getStringArray(R.array.antibanding_mode_values),
                        panel.antibanding)
                    panel.awbMode = QuickSettingsPanel.valueFor(
                        QuickSettingsPanel.AWB_MODES, settings.awbMode).toString()
                    val awbLayout = page.findViewById<LinearLayout>(panel.awbGroupId)
                    val awbLock = awbLayout.getChildAt(0) as SettingSwitch
                    val awbGroup = awbLayout.getChildAt(1) as RadioGroup
                    QuickSettingsPanel.checkRadio(
                        awbGroup,
                        context.resources.getStringArray(R.array.awb_mode_values),
                        panel.awbMode)
                    val temperatureBar = page.findViewById<SeekBar>(panel.awbTemperatureBarId)
                    // Enabled only while the AWB mode equals the panel's manual value. In any
                    // automatic mode the temperature bar stays visible but inert.
                    temperatureBar.isEnabled = panel.awbManualValue == panel.awbMode
                    temperatureBar.progress = panel.temperatureSetting().progress
                    panel.updateAwbControls(awbLock.isChecked)
                    panel.exposure = settings.exposure
                    val exposureBar = page.findViewById<SeekBar>(panel.exposureBarId)
                    // Finds the bar index of the current exposure by walking the camera's range
                    // from its lower end. For example, with range -12..12 and exposure 3, the loop
                    // stops at index 15. An exposure outside the range leaves progress as it was.
                    var exposureValue = camera.exposureRange.lower
                    var exposureIndex = 0
                    while (exposureValue <= camera.exposureRange.upper) {
                        if (exposureValue == panel.exposure) {
                            exposureBar.progress = exposureIndex
                            break
                        }
                        exposureValue++
                        exposureIndex++
                    }
                    panel.focusMode = settings.focusMode
                    panel.focusDistance = settings.focusDistance
                    val focusLayout = page.findViewById<LinearLayout>(panel.focusModeGroupId)
                    val focusLock = focusLayout.getChildAt(0) as SettingSwitch
                    val focusGroup = focusLayout.getChildAt(1) as RadioGroup
                    val focusBar = page.findViewById<SeekBar>(panel.focusBarId)
                    val focusText = page.findViewById<TextView>(panel.focusTextId)
                    // Focus mode 0 is treated as manual, the same test applySettings uses to pick
                    // focusModeManual.
                    val manualFocus = panel.focusMode == 0
                    var focusLabel = context.getString(R.string.focus_manual_inf)
                    var focusProgress = 0
                    if (manualFocus) {
                        // Find the slider position that maps to the stored focus distance
                        val max = focusBar.max
                        while (focusProgress <= max) {
                            val distance = ((100.0.pow(focusProgress.toDouble() / max) - 1.0) / 99.0 *
                                camera.minFocusDistance).toFloat()
                            if (abs(distance - panel.focusDistance) < 0.002f) {
                                break
                            }
                            focusProgress++
                        }
                        // With no match the loop ends one past max, and the bar falls back to
                        // position 0, shown with the focus_manual_inf label.
                        if (focusProgress > max) {
                            focusProgress = 0
                        }
                        if (focusProgress > 0) {
                            // The label shows 1 / focusDistance with the focus_distance_meters
                            // string; for example, 2.0 is shown as 0.5. Position 0 keeps the
                            // infinity label, so this never divides by a zero distance.
                            focusLabel = context.getString(
                                R.string.focus_distance_meters, 1.0f / panel.focusDistance)
                        }
                    }
                    // The group's child 1 stands for manual and child 0 for auto, as the radio
                    // group from applySettings is laid out.
                    focusGroup.check(focusGroup.getChildAt(if (manualFocus) 1 else 0).id)
                    focusBar.isEnabled = manualFocus
                    focusBar.progress = focusProgress
                    focusText.text = focusLabel
                    focusText.visibility = if (manualFocus) View.VISIBLE else View.INVISIBLE
                    panel.updateFocusControls(camera, focusLock.isChecked)
                }
            }

            quickSettingsPanel?.let { panel ->
                val torchOn = uiState.torchOn
                val torch = (panel.pages[0] as LinearLayout).findViewById<SettingSwitch>(panel.torchId)
                // The torch is changed from code only when it differs, so a state that already
                // matches produces no check event.
                if (torch.isChecked != torchOn) {
                    panel.torchSyncing = true
                    torch.isChecked = torchOn
                }
            }

            showLayerStates(uiState)

            quickSettingsPanel?.let { panel ->
                val activeFilter = uiState.activeFilter
                // syncingFilters is kept true while switches are changed from code, and false
                // again afterwards, so the panel's listeners can tell these changes from user
                // taps.
                panel.syncingFilters = true
                val filters = panel.filters
                for (index in filters.keys) {
                    val config = filters[index]
                    val filterSwitch = panel.filterSwitches[index]
                    if (config != null && filterSwitch != null) {
                        // A switch is on only when its filterId equals activeFilter, so a state
                        // with no active filter turns every filter with a non-null id off.
                        filterSwitch.isChecked = config.filterId == activeFilter
                    }
                }
                panel.syncingFilters = false
            }
        }

        val status = uiState.statusText
        val statusView = binding.statusText
        // Both null and empty status text hide the view. INVISIBLE keeps its space in the layout,
        // so the controls around it don't shift.
        if (!status.isNullOrEmpty()) {
            statusView.text = status
            statusView.visibility = View.VISIBLE
        } else {
            statusView.visibility = View.INVISIBLE
        }

        val audioEffects = uiState.audioEffects
        if (audioEffects != null) {
            quickSettingsPanel?.updateAudioEffects(audioEffects)
        }

        val recordingConfig = uiState.recordingConfig
        if (recordingConfig != null) {
            quickSettingsPanel?.updateRecording(recordingConfig, uiState.recordingSource, uiState.audioDevice)
        }

        // Audio device lists are applied only on Android 10 (API 29) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val audioDevices = uiState.audioDevices
            if (audioDevices != null) {
                quickSettingsPanel?.updateAudioDevices(audioDevices)
            }
        }

        quickSettingsPanel?.let { panel ->
            val gainDb = GainUtils.toDecibels(uiState.gain)
            val gainPage = panel.pages[4] as LinearLayout
            val gainBar = gainPage.findViewById<SeekBar>(panel.gainBarId)
            val gainText = gainPage.findViewById<TextView>(panel.gainTextId)
            panel.gainDb = gainDb
            panel.updateGainViews(gainBar, gainText)
        }

        val views = binding
        val countdownCancel = views.countdownCancel
        val countdownText = views.countdownText
        if (!streaming) {
            // Clears the panel's stream statistics whenever a stream is not running, so old
            // numbers don't stay after a stop.
            quickSettingsPanel?.updateStreamStats(null)
        }
        views.streamingIndicator.visibility = if (streaming) View.VISIBLE else View.INVISIBLE
        views.locationIndicator.visibility = if (uiState.showLocation) View.VISIBLE else View.INVISIBLE
        views.audioLevelMeter.visibility = if (uiState.showAudioLevel) View.VISIBLE else View.INVISIBLE
        views.limitedModeIndicator.visibility = if (limitedMode) View.VISIBLE else View.INVISIBLE
        val countdown = uiState.autostartCountdown
        // A positive count shows the countdown and its cancel button; for example, 3 gives the
        // text for 3. Zero or less hides both.
        if (countdown > 0) {
            countdownText.text = getString(R.string.autostart_countdown, countdown)
            countdownText.visibility = View.VISIBLE
            countdownCancel.visibility = View.VISIBLE
        } else {
            countdownText.visibility = View.INVISIBLE
            countdownCancel.visibility = View.INVISIBLE
        }

        val mode = uiState.mode
        val muted = uiState.muted
        val controls = binding
        val pauseButton = controls.pauseButton
        val snapshotButton = controls.snapshotButton
        val startButton = controls.startButton
        val muteButton = controls.muteButton
        val flipButton = controls.flipButton
        flipButton.visibility = if (uiState.canFlip) View.VISIBLE else View.INVISIBLE
        controls.quickSettingsButton.visibility = View.VISIBLE
        startButton.visibility = View.VISIBLE
        muteButton.visibility = View.VISIBLE
        // Snapshot and pause are hidden in audio-only mode, since they act on the camera.
        val cameraButtonsVisibility = if (!uiState.audioOnly) View.VISIBLE else View.INVISIBLE
        snapshotButton.visibility = cameraButtonsVisibility
        pauseButton.visibility = cameraButtonsVisibility
        // Settings can't be used while streaming or in limited mode; setButtonEnabledAlpha gets
        // the same enabled test for the on-hold buttons below.
        setButtonEnabledAlpha(controls.settingsButton, !streaming && !limitedMode)
        val onHold = ModeUtils.isOnHold(mode)
        setButtonEnabledAlpha(flipButton, !onHold)
        setButtonEnabledAlpha(muteButton, !onHold)
        setButtonEnabledAlpha(snapshotButton, !onHold)
        // An on-hold mode shows the pause button fully opaque with its "on" background; otherwise
        // it is dimmed to 0.6 with the "off" background.
        if (onHold) {
            pauseButton.alpha = 1.0f
            pauseButton.setBackgroundResource(R.drawable.button_pause_on)
        } else {
            pauseButton.alpha = 0.6f
            pauseButton.setBackgroundResource(R.drawable.button_pause_off)
        }

        if (showTips) {
            // STANDBY and PAUSED each get their own "turn off" tip. Any other mode gets the pause
            // tip while streaming and the standby tip when not.
            val tipRes = when (mode) {
                StreamerMode.STANDBY -> R.string.standby_turn_off
                StreamerMode.PAUSED -> R.string.pause_turn_off
                else -> if (streaming) R.string.pause_turn_on else R.string.standby_turn_on
            }
            // A tip is built and animated only when the wanted tip changed, so a stream of
            // identical states doesn't replay the animation.
            if (tipRes != currentTipRes) {
                tipJob?.cancel(null)
                val manager = tooltipManager
                if (manager != null) {
                    manager.hide(binding.pauseButton)
                    val anchor = binding.pauseButton
                    val root: ConstraintLayout? = binding.root
                    val tipText = getString(tipRes)
                    val tip = TooltipSpec(this, anchor, root, tipText)
                    val color = resources.getColor(R.color.tooltip_background, null)
                    val tips = manager.tips
                    val tipView: View?
                    if (root == null) {
                        Log.e("m05", "Unable to create a tip, root layout is null")
                        tipView = null
                    } else if (tips.containsKey(anchor.id)) {
                        tipView = tips[anchor.id]
                    } else {
                        val textView = TextView(this)
                        textView.text = tipText
                        textView.visibility = View.INVISIBLE
                        // alignStart gives START gravity; any other value gives CENTER.
                        val align = if (tip.alignStart) 1 else 0
                        textView.gravity = if (align != 1) {
                            if (align != 2) Gravity.CENTER else Gravity.END
                        } else {
                            Gravity.START
                        }
                        textView.setTextAppearance(R.style.TooltipTextAppearance)
                        // 3 places the tip to the left of the anchor, 4 to the right
                        val position = if (LayoutUtils.isRtl()) 4 else 3
                        if (position != 3) {
                            if (position == 4) {
                                val arrowRes = if (!LayoutUtils.isRtl()) R.drawable.tooltip_arrow_left
                                else R.drawable.tooltip_arrow_right
                                val drawable = textView.context.resources.getDrawable(arrowRes, null)
                                // The arrow background is tinted with tooltip_background so the
                                // bubble and its arrow share one colour.
                                drawable?.setTint(color)
                                textView.background = drawable
                            }
                        } else {
                            val arrowRes = if (!LayoutUtils.isRtl()) R.drawable.tooltip_arrow_right
                            else R.drawable.tooltip_arrow_left
                            val drawable = textView.context.resources.getDrawable(arrowRes, null)
                            drawable?.setTint(color)
                            textView.background = drawable
                        }
                        // Added to the root before the layout params are read: addView gives the
                        // view default layout params, and the placement code below changes these
                        // params.
                        root.addView(textView)
                        var point = Point()
                        val anchorLocation = IntArray(2)
                        // Anchor and root are both read in screen coordinates, so the offsets
                        // below can be subtracted directly.
                        anchor.getLocationOnScreen(anchorLocation)
                        val anchorLeft = anchorLocation[0]
                        val anchorRight = anchor.width + anchorLeft
                        val anchorTop = anchorLocation[1]
                        anchor.height
                        val rootLocation = IntArray(2)
                        root.getLocationOnScreen(rootLocation)
                        val rootLeft = rootLocation[0]
                        val rootRight = root.width + rootLeft
                        root.height
                        textView.measure(WRAP_CONTENT, WRAP_CONTENT)
                        if (position != 3) {
                            if (position == 4) {
                                point = Point()
                                point.x = anchorRight
                                val layoutParams = textView.layoutParams
                                // If the tip would pass the root's right padding edge, it is
                                // narrowed to the space between the anchor and that edge, and its
                                // text is fitted to that width.
                                val availableWidth = rootRight - root.paddingRight - anchorRight
                                if (textView.measuredWidth + point.x > rootRight - root.paddingRight) {
                                    layoutParams.width = availableWidth
                                    layoutParams.height = WRAP_CONTENT
                                    textView.layoutParams = layoutParams
                                    TextViewUtils.fitToWidth(textView, layoutParams.width)
                                }
                                // Centres the tip vertically on the anchor. For example, an anchor
                                // 120 tall at top 800 with a 60-tall tip gives y = 830.
                                point.y = (anchor.height - textView.measuredHeight) / 2 + anchorTop
                            }
                        } else {
                            point = Point()
                            // The tip's right edge touches the anchor's left edge. If it would
                            // start before the root's left padding edge, it is pinned there and
                            // narrowed. For example, with anchorLeft 300, a 400-wide tip, rootLeft
                            // 0 and padding 16, x becomes 16 and the width becomes 284.
                            point.x = anchorLeft - textView.measuredWidth
                            val layoutParams = textView.layoutParams
                            val minX = root.paddingLeft + rootLeft
                            if (point.x < minX) {
                                point.x = minX
                                layoutParams.width = anchorLeft - minX
                                layoutParams.height = WRAP_CONTENT
                                textView.layoutParams = layoutParams
                                TextViewUtils.fitToWidth(textView, layoutParams.width)
                            }
                            point.y = (anchor.height - textView.measuredHeight) / 2 + anchorTop
                        }
                        val pointX = point.x
                        LayoutUtils.isRtl()
                        point.x = pointX
                        point.y = point.y
                        // Shifts the target from screen space into the root's content area by
                        // removing the root's left and top padding.
                        point.x = pointX - root.paddingLeft
                        point.y -= root.paddingTop
                        val viewLocation = IntArray(2)
                        textView.getLocationOnScreen(viewLocation)
                        val viewLeft = viewLocation[0]
                        textView.width
                        val viewTop = viewLocation[1]
                        textView.height
                        // The gap between where the view now sits and the target is applied as a
                        // translation rather than a layout change. The x offset is negated in
                        // right-to-left layouts.
                        val dx = point.x - viewLeft
                        val dy = point.y - viewTop
                        textView.translationX = if (!LayoutUtils.isRtl()) dx.toFloat() else (-dx).toFloat()
                        textView.translationY = dy.toFloat()
                        textView.setOnClickListener(TooltipClickListener(manager, 2))
                        val id = anchor.id
                        // The anchor id is stored as the tag and as the key in tips, which is how
                        // later states find and reuse this view.
                        textView.tag = id
                        tips[id] = textView
                        tipView = textView
                    }
                    if (tipView != null) {
                        val duration = manager.animationDuration
                        // Starts transparent and at scale 0, then grows to full size over the
                        // manager's animation duration. The overshoot interpolator makes it go
                        // slightly past full size before settling.
                        tipView.alpha = 0.0f
                        tipView.visibility = View.VISIBLE
                        val animator = ObjectAnimator.ofPropertyValuesHolder(
                            tipView,
                            PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f),
                            PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f),
                            PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f))
                        animator.duration = duration
                        animator.interpolator = OvershootInterpolator()
                        animator.start()
                    }
                }
                // Recorded even when there was no tooltip manager, so this tip is not retried
                // until the wanted tip changes.
                currentTipRes = tipRes
                // Starts the delayed hide for the tip just chosen; it replaces the job cancelled
                // above.
                tipJob = lifecycleScope.launch { hideTooltipLater() }
            }
        }

        startButton.setBackgroundResource(if (streaming) R.drawable.button_stop else R.drawable.button_start)
        muteButton.contentDescription = getString(R.string.mute_audio_title)
        muteButton.isSelected = muted
        // Muted shows the mute button at 0.9 opacity with its "on" background; unmuted dims it to
        // 0.3 with the plain background.
        if (muted) {
            muteButton.alpha = 0.9f
            muteButton.setBackgroundResource(R.drawable.button_mute_on_background)
        } else {
            muteButton.alpha = 0.3f
            muteButton.setBackgroundResource(R.drawable.button_background)
        }
        val meter = controls.audioLevelMeter
        meter.muted = muted
        // The meter reads muted at its next redraw, and redrawPending asks it for one.
        meter.redrawPending = true

        if (uiState.showProgress) {
            showProgressDialog()
        } else {
            // Without showProgress, any shown dialog is dismissed and forgotten, so the next busy
            // state can show a new one.
            progressDialog?.dismiss()
            progressDialog = null
        }

        // Every state with onboarding screens launches the onboarding activity with the list as
        // the "screens" extra, then dispatches OnboardingShownEvent to the service.
        if (!onboardingScreens.isEmpty()) {
            val intent = Intent(this, OnboardingActivity::class.java)
            val screens = ArrayList<String>()
            screens.addAll(onboardingScreens)
            intent.putStringArrayListExtra("screens", screens)
            onboardingLauncher?.launch(intent)
            streamerService?.dispatch(OnboardingShownEvent)
        }

        val tallyView = binding.tallyView
        // Program tally takes precedence over preview when both are set; neither hides the tally
        // view.
        if (uiState.onProgram) {
            tallyView.background = DrawableUtils.get(this, R.drawable.on_program)
            tallyView.visibility = View.VISIBLE
        } else if (uiState.onPreview) {
            tallyView.background = DrawableUtils.get(this, R.drawable.on_preview)
            tallyView.visibility = View.VISIBLE
        } else {
            tallyView.visibility = View.INVISIBLE
        }

        // Inferred: the service's alert is the NDI licence gate's (NdiLicenceGate): an NDI connection was not opened.
        if (uiState.alertPending) {
            showNdiSubscriptionDialog()
            // Not kept as progressDialog: each state without progress dismisses that one; OK closes this dialog.
            progressDialog = null
            // Dispatched right after the dialog is shown, so the service is told the alert was
            // handled.
            streamerService?.dispatch(DismissAlertAction)
        }
    }

    /** The panel's layer switches show the layers on air as the UI state has them. */
    private fun showLayerStates(uiState: UIState) {
        quickSettingsPanel?.let { panel ->
            val activeLayers = uiState.activeLayers + uiState.activeWebLayers
            // syncingLayers is held true while the switches are set from code and cleared at the
            // end, the same bracketing used for filters.
            panel.syncingLayers = true
            val layers = panel.layers
            for (index in layers.keys) {
                val config = layers[index]
                val layerSwitch = panel.layerSwitches[index]
                if (config != null && layerSwitch != null) {
                    // Inferred: each switch reads its own kind's set (an image and a web layer can share an id).
                    layerSwitch.isChecked = (if (config is WebLayerConfig) uiState.activeWebLayers else uiState.activeLayers).contains(config.id)
                }
            }
            panel.syncingLayers = false
        }
    }

    override fun renderStatus(status: CameraStatus) {
        // super runs first and even when no service is bound; the zoom and layer work below needs
        // the service's current state.
        super.renderStatus(status)
        val zoomProgress = status.zoomProgress
        val zoomRatio = status.zoomRatio
        val service = streamerService ?: return
        val zoomView = binding.zoomRatioText
        zoomView.text = getString(R.string.zoom_ratio, zoomRatio)
        // The zoom readout is shown only when the ratio is not exactly 1.0, so the unzoomed
        // preview carries no label.
        zoomView.visibility = if (zoomRatio == 1.0f) View.INVISIBLE else View.VISIBLE
        val state = service.uiStateFlow.state.value
        // A refused layer switch (the web layers' limit) changes no UI state, so no state reaches fetchState:
        // with its message the switches read the state again and show the layer off (inferred).
        if (status.message != null && state.cameraId != null) showLayerStates(state)
        // The panel's zoom bar is touched only when a camera is in use. In audio-only mode
        // applySettings builds no zoom bar, and the view lookup would find nothing.
        if (!state.audioOnly && state.cameraId != null) {
            quickSettingsPanel?.let { panel ->
                val page = panel.pages[0] as LinearLayout
                page.findViewById<SeekBar>(panel.zoomBarId).progress = zoomProgress
                page.findViewById<TextView>(panel.zoomTextId).text =
                    panel.context.getString(R.string.zoom_ratio, zoomRatio)
            }
        }
    }

    /**
     * After the base layout is inflated, starts the service and creates the gesture detectors. It
     * also registers both result launchers and the countdown cancel button.
     */
    override suspend fun inflateLayout() {
        super.inflateLayout()
        val intent = Intent(applicationContext, StreamerService::class.java)
        // Kept so that whatever binds to the service later uses this same intent.
        serviceIntent = intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 (API 26), a service that must keep running is started with
            // startForegroundService. The service then has to call startForeground within the
            // system's time limit.
            startForegroundService(intent)
        } else {
            startService(intent)
        }
        scaleGestureDetector = ScaleGestureDetector(this, ScaleListener(this))
        gestureDetector = GestureDetector(this, GestureListener(this))
        // registerForActivityResult has to be called before the activity reaches STARTED, or it
        // throws an IllegalStateException. Both launchers are therefore created here, during
        // layout inflation.
        screenCaptureLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), unnamed.ScreenCaptureCallback(this, 12))
        binding.countdownCancel.setOnClickListener(CountdownClickListener(this, 0))
        onboardingLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), OnboardingCallback(20))
    }

    override suspend fun onStartSuspend() {
        super.onStartSuspend()
        val service = streamerService ?: return
        // On each start the service is told the current orientation, as 1 for portrait and 0
        // otherwise, together with the display rotation. Rotation changes made while stopped are
        // therefore picked up.
        val rotation = displayRotation()
        val portrait = if (isPortrait()) 1 else 0
        service.dispatch(OrientationEvent(portrait, rotation))
    }

    override fun onLayerEnabled(id: Long, web: Boolean) {
        streamerService?.dispatch(LayerEnabledEvent(id, web))
    }

    override suspend fun loadPreferences() {
        // In concurrent camera mode pinch zoom is always off and tap focus comes from its own key.
        // The method returns early, so the normal keys are not read.
        if (Prefs.concurrentCameraMode(preferences()) != ConcurrentMode.OFF) {
            pinchZoomEnabled = false
            tapFocusEnabled = Prefs.concurrentTapFocus.read(preferences()) == "1"
            return
        }
        val pinchZoom = Prefs.pinchZoom
        // The stored value is read with the preference's own default and cast to Boolean.
        pinchZoomEnabled = preferences().getBoolean(pinchZoom.key, pinchZoom.defaultValue) as Boolean
        Prefs.zoomButtons.read(preferences()) == "1"
        tapFocusEnabled = Prefs.tapFocus.read(preferences()) == "1"
    }

    override fun openSettings() {
        // The service is told before super opens the settings screen.
        streamerService?.dispatch(SettingsOpenedEvent)
        super.openSettings()
    }

    override fun onFocusChanged(mode: Int, distance: Float) {
        streamerService?.dispatch(FocusEvent(mode, distance))
    }

    override fun getCameraDetails(cameraId: String?, physicalCameraId: String?): CameraDetails? {
        // Looks up the details under the combined id, the same key form used across this class. It
        // returns null when no service is bound or the camera has no entry.
        return streamerService?.uiStateFlow?.state?.value?.cameraDetails
            ?.get(CameraUtils.combinedId(cameraId, physicalCameraId))
    }

    override fun onFilterSelected(filterId: String?) {
        streamerService?.dispatch(FilterSelectEvent(filterId))
    }

    override fun startJobs() {
        super.startJobs()
        // Any earlier collector is cancelled first, so two jobs never render the same status
        // stream twice.
        serviceStateJob?.cancel()
        serviceStateJob = lifecycleScope.launch { observeState() }
        // Preview touches are handled only between startJobs and stopJobs.
        binding.previewSurface.setOnTouchListener(PreviewTouchListener(this, 1))
    }

    override fun stopJobs() {
        super.stopJobs()
        // Cancels the collector started by startJobs and clears the reference, so a later
        // startJobs begins from a clean state.
        serviceStateJob?.cancel()
        serviceStateJob = null
        val listener = inclinometerListener
        // A registered inclinometer is unregistered and hidden here. fetchState registers it again
        // only when a later state still asks for it.
        if (listener != null) {
            binding.inclinometer.visibility = View.GONE
            var hub = SensorHub.instance
            if (hub == null) {
                hub = SensorHub(0)
                SensorHub.instance = hub
            }
            hub.unregister(getSystemService(Context.SENSOR_SERVICE) as SensorManager, listener)
        }
        inclinometerListener = null
        binding.previewSurface.setOnTouchListener(null)
    }

    override fun onLayerDisabled(id: Long, web: Boolean) {
        streamerService?.dispatch(LayerDisabledEvent(id, web))
    }

    /**
     * The AEC, AGC and noise suppression switches are both sent to the service and saved. The
     * overlay switches are only sent, and the three lock switches are only saved. A key that
     * matches none of these does nothing.
     */
    override fun onAudioEffectToggled(key: String, enabled: Boolean) {
        val panel = quickSettingsPanel ?: return
        when (key) {
            panel.aecKey -> {
                // The service gets the platform's AudioEffect type UUID for the effect, not the
                // panel key.
                streamerService?.dispatch(AudioEffectEvent(AudioEffect.EFFECT_TYPE_AEC, enabled))
                lifecycleScope.launch { saveSwitchPreference(panel.aecKey, enabled) }
            }
            panel.agcKey -> {
                streamerService?.dispatch(AudioEffectEvent(AudioEffect.EFFECT_TYPE_AGC, enabled))
                lifecycleScope.launch { saveSwitchPreference(panel.agcKey, enabled) }
            }
            panel.nsKey -> {
                streamerService?.dispatch(AudioEffectEvent(AudioEffect.EFFECT_TYPE_NS, enabled))
                lifecycleScope.launch { saveSwitchPreference(panel.nsKey, enabled) }
            }
            panel.inclinometerKey -> streamerService?.dispatch(InclinometerEvent(enabled))
            panel.gridKey -> streamerService?.dispatch(GridEvent(enabled))
            panel.safeMarginsKey -> streamerService?.dispatch(SafeMarginsEvent(enabled))
            panel.audioMeterKey -> streamerService?.dispatch(AudioMeterEvent(enabled))
            panel.focusLockKey ->
                lifecycleScope.launch { saveSwitchPreference(panel.focusLockKey, enabled) }
            panel.exposureLockKey ->
                lifecycleScope.launch { saveSwitchPreference(panel.exposureLockKey, enabled) }
            panel.wbLockKey ->
                lifecycleScope.launch { saveSwitchPreference(panel.wbLockKey, enabled) }
        }
    }

    /**
     * Builds a new quick settings panel from the state and stores it in quickSettingsPanel. In
     * audio-only mode the panel gets no camera controls. If any camera input is missing, the
     * method returns without a panel, and fetchState calls it again on the next state.
     */
    suspend fun applySettings(uiState: UIState) {
        AppLogger.i()
        val audioOnly = uiState.audioOnly
        val concurrent = uiState.concurrentCamera
        val settings = uiState.cameraSettings
        val cameraList = uiState.cameraList
        val cameraId = uiState.cameraId
        val cameraInfoMap = uiState.cameraInfoMap
        if (audioOnly) {
            val views = binding
            val cameraMap = loadCameraMap()
            quickSettingsPanel = QuickSettingsPanel(
                this, views, this, cameraMap, LocationHelper.isLocationEnabled(), uiState.mode,
                uiState.limitedMode)
            binding.quickSettingsButton.visibility = View.VISIBLE
            return
        }
        // All five camera inputs must be present, because the controls below read each of them
        // without null checks.
        if (cameraInfoMap == null || cameraId == null || cameraList == null || settings == null || concurrent == null) {
            return
        }
        val views = binding
        val physicalCameraId = uiState.physicalCameraId
        val torchOn = uiState.torchOn
        val cameraMap = loadCameraMap()
        val locationEnabled = LocationHelper.isLocationEnabled()
        val zoomSteps = uiState.zoomSteps
        val panel = QuickSettingsPanel(
            this, views, this, cameraMap, locationEnabled, uiState.mode, uiState.limitedMode)
        panel.cameraList = cameraList
        panel.focusMode = settings.focusMode
        val focusMode = panel.focusMode
        panel.focusDistance = settings.focusDistance
        panel.cameraInfoMap = cameraInfoMap
        panel.cameraId = cameraId
        panel.physicalCameraId = physicalCameraId
        val audioMeterKey = panel.audioMeterKey
        val inclinometerKey = panel.inclinometerKey
        val safeMarginsKey = panel.safeMarginsKey
        val gridKey = panel.gridKey
        val prefs = panel.preferences
        // Parses the panel's starting values. If a parse fails, the assignments after it in this
        // block are skipped and keep the panel's defaults, while those before it stay set.
        try {
            panel.focusModeValue = if (focusMode == 0) panel.focusModeManual else panel.focusModeAuto
            panel.awbMode = QuickSettingsPanel.valueFor(QuickSettingsPanel.AWB_MODES, settings.awbMode).toString()
            panel.antibanding = QuickSettingsPanel.valueFor(
                QuickSettingsPanel.ANTIBANDING_MODES, settings.antibanding).toString()
            panel.exposure = settings.exposure
            panel.awbTemperature = panel.temperatureSetting().progress
            panel.showGrid = prefs.getBoolean(gridKey)
            panel.showSafeMargins = prefs.getBoolean(safeMarginsKey)
            panel.showInclinometer = prefs.getBoolean(inclinometerKey)
            panel.showAudioMeter = prefs.getBoolean(audioMeterKey)
        } catch (e: NumberFormatException) {
            // keep the defaults for values that fail to parse
        }
        panel.concurrentCamera = concurrent
        val pages = panel.pages
        val cameraPage = pages[0] as LinearLayout
        val flipPage = pages[0] as LinearLayout
        val selectedCamera = CameraUtils.combinedId(panel.cameraId, panel.physicalCameraId)
        val cameraTitles = ArrayList<String>()
        val cameraValues = ArrayList<String>()
        // addCameras is called with 1, 0 and 2 in that order, so the flip radio buttons follow
        // that order. cameraValues holds their values in the same order.
        panel.addCameras(cameraTitles, cameraValues, 1)
        panel.addCameras(cameraTitles, cameraValues, 0)
        panel.addCameras(cameraTitles, cameraValues, 2)
        val titles = cameraTitles.toTypedArray()
        val values = cameraValues.toTypedArray()
        val context = panel.context
        val flipGroupId = panel.addOptions(
            flipPage, "flip_camera", context.getString(R.string.cam_flip_title),
            titles, values, selectedCamera, false, false)
        panel.flipCameraGroupId = flipGroupId
        val concurrentMode = panel.concurrentCamera.mode
        val mode = panel.mode
        // The flip group is hidden in concurrent camera mode, in STANDBY and in PAUSED, so the
        // camera can't be switched then.
        if (concurrentMode != ConcurrentMode.OFF || mode == StreamerMode.STANDBY || mode == StreamerMode.PAUSED) {
            flipPage.findViewById<LinearLayout>(flipGroupId).visibility = View.GONE
        }
        // Kept on the panel so fetchState can check the flip radio for the current camera.
        panel.cameraValues = cameraValues
        val concurrentPage = pages[0] as LinearLayout
        val selectedConcurrent = panel.concurrentCamera.selectedId
        // With no selected concurrent camera, the select-all entry added first below is checked.
        val selectedConcurrentValue = selectedConcurrent ?: "concurrent_camera_select_all"
        val concurrentTitles = ArrayList<String>()
        val concurrentValues = ArrayList<String>()
        concurrentTitles.add(context.getString(R.string.concurrent_cam_select_all))
        concurrentValues.add("concurrent_camera_select_all")
        for (concurrentId in panel.concurrentCamera.cameraIds) {
            val camera = panel.cameraInfoMap[concurrentId]
            // Only cameras that have an entry in cameraInfoMap get a radio button.
            if (camera != null) {
                panel.addCameraEntry(concurrentTitles, concurrentValues, camera, concurrentId)
            }
        }
        val concurrentGroupId = panel.addOptions(
            concurrentPage, "concurrent_camera_select",
            context.getString(R.string.concurrent_cam_select_title),
            concurrentTitles.toTypedArray(), concurrentValues.toTypedArray(), selectedConcurrentValue,
            false, false)
        panel.concurrentCameraGroupId = concurrentGroupId
        // The concurrent selector is the reverse of the flip group: it is hidden when concurrent
        // mode is off, as well as in STANDBY and PAUSED.
        if (panel.concurrentCamera.mode == ConcurrentMode.OFF || mode == StreamerMode.STANDBY ||
            mode == StreamerMode.PAUSED) {
            concurrentPage.findViewById<LinearLayout>(concurrentGroupId).visibility = View.GONE
        }
        panel.addSpacer(cameraPage, 8)

        val torch = SettingSwitch(context)
        // Each control gets a generated id that is stored on the panel, which is how fetchState
        // and renderStatus find the control again.
        panel.torchId = View.generateViewId()
        torch.id = panel.torchId
        torch.setText(R.string.torch)
        torch.isChecked = torchOn
        torch.setOnCheckedChangeListener(PanelCheckListener(panel, 1))
        // The torch switch starts disabled when the current camera has no flash.
        torch.isEnabled = panel.currentCamera().hasFlash
        cameraPage.addView(torch)
        panel.addSpacer(cameraPage, 8)

        val exposure = panel.exposure
        val camera = panel.currentCamera()
        // Exposure index i stands for exposure value lower + i, so the bar runs from 0 to upper +
        // |lower|. For example, a range of -6..6 gives max 12 and 13 entries.
        val offset = abs(camera.exposureRange.lower)
        val maxExposureProgress = camera.exposureRange.upper + offset
        val exposureCount = maxExposureProgress + 1
        // Labels start at the lower end converted to EV, rounded, and grow by exposureStep for
        // each index. For example, a range of -6..6 with step 0.5 gives "-3", "-2.5", … "0" …
        // "+3".
        var ev = Math.round(camera.exposureRange.lower * camera.exposureStep).toFloat()
        // The positive pattern always prints a plus sign and at most one decimal digit. For
        // example, 0.5 gives "+0.5" and 1.0 gives "+1".
        val format: NumberFormat = DecimalFormat("+0.#;-0.#")
        val exposureLabels = arrayOfNulls<String>(exposureCount)
        val exposureValues = arrayOfNulls<String>(exposureCount)
        var exposureValue = camera.exposureRange.lower
        var zeroIndex = 0
        var currentIndex = 0
        var index = 0
        while (exposureValue <= camera.exposureRange.upper) {
            exposureValues[index] = exposureValue.toString()
            // Value 0 gets a plain "0" with no sign.
            exposureLabels[index] = if (exposureValue == 0) "0" else format.format(ev.toDouble())
            ev += camera.exposureStep
            if (exposureValue == exposure) {
                currentIndex = index
            }
            if (exposureValue == 0) {
                zeroIndex = index
            }
            exposureValue++
            index++
        }
        val exposureTitle = AppCompatTextView(context)
        exposureTitle.text = context.getString(R.string.exposure_compensation_title)
        exposureTitle.gravity = Gravity.LEFT
        val exposureBar = SettingSeekBar(context, null)
        panel.exposureBarId = View.generateViewId()
        exposureBar.id = panel.exposureBarId
        exposureBar.max = maxExposureProgress
        // If the current exposure is not in the range, currentIndex stays 0 and the bar starts at
        // the lowest exposure.
        exposureBar.progress = currentIndex
        exposureBar.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT, 0.8f)
        val evText = AppCompatTextView(context)
        evText.text = context.getString(R.string.ev, exposureLabels[currentIndex])
        // A long press on the EV text resets the bar to zeroIndex, the index of exposure value 0.
        evText.setOnLongClickListener(ExposureResetListener(panel, cameraPage, zeroIndex, exposureValues))
        exposureBar.setOnSeekBarChangeListener(ExposureSeekListener(panel, evText, exposureLabels, exposureValues))
        cameraPage.addView(exposureTitle)
        val exposureRow = LinearLayout(context)
        exposureRow.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        exposureRow.orientation = LinearLayout.HORIZONTAL
        exposureRow.addView(exposureBar)
        exposureRow.addView(evText)
        cameraPage.addView(exposureRow)
        panel.addLabel(cameraPage, "", context.getString(R.string.exposure_reset_hint), false)
        panel.addSpacer(cameraPage, 8)

        val zoomTitle = AppCompatTextView(context)
        zoomTitle.text = context.getString(R.string.zoom)
        zoomTitle.gravity = Gravity.LEFT
        val zoomBar = SettingSeekBar(context, null)
        panel.zoomBarId = View.generateViewId()
        zoomBar.id = panel.zoomBarId
        // Uses the same max rule as the camera-change reset in fetchState, so both agree for the
        // same zoomSteps.
        zoomBar.max = if (zoomSteps > 0) zoomSteps - 1 else 1
        zoomBar.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT, 0.2f)
        val zoomText = AppCompatTextView(context)
        panel.zoomTextId = View.generateViewId()
        zoomText.id = panel.zoomTextId
        zoomText.text = context.getString(R.string.zoom_ratio, 1.0f)
        zoomBar.setOnSeekBarChangeListener(PanelSeekListener(panel, 0))
        cameraPage.addView(zoomTitle)
        val zoomRow = LinearLayout(context)
        zoomRow.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        zoomRow.orientation = LinearLayout.HORIZONTAL
        zoomRow.addView(zoomBar)
        zoomRow.addView(zoomText)
        cameraPage.addView(zoomRow)
        panel.addSpacer(cameraPage, 8)

        panel.focusModeGroupId = panel.addRadioGroup(
            cameraPage, "focus_mode_camera2", R.string.focus_mode_title,
            R.array.focus_mode_entries, R.array.focus_mode_values, panel.focusModeValue)
        val focusParent = pages[0] as LinearLayout
        val focusBar = SettingSeekBar(context, null)
        panel.focusBarId = View.generateViewId()
        focusBar.id = panel.focusBarId
        // Gives 1001 bar positions. fetchState's focus search reads this max back when it maps a
        // stored distance to a position.
        focusBar.max = 1000
        focusBar.progress = 0
        focusBar.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT, 0.2f)
        focusBar.isEnabled = false
        val focusText = AppCompatTextView(context)
        panel.focusTextId = View.generateViewId()
        focusText.id = panel.focusTextId
        focusText.visibility = View.INVISIBLE
        focusText.text = context.getString(R.string.focus_manual_inf)
        focusBar.setOnSeekBarChangeListener(FocusSeekListener(panel, focusText, 1))
        val focusRow = LinearLayout(context)
        panel.focusRowId = View.generateViewId()
        focusRow.id = panel.focusRowId
        focusRow.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        focusRow.orientation = LinearLayout.HORIZONTAL
        focusRow.addView(focusBar)
        focusRow.addView(focusText)
        // The focus row starts hidden and disabled. updateFocusControls decides what is shown for
        // the current camera.
        focusRow.visibility = View.GONE
        focusParent.addView(focusRow)
        val focusResources = context.resources
        panel.focusFixedLabelId = panel.addLabel(
            cameraPage, focusResources.getString(R.string.focus_mode_title),
            focusResources.getString(R.string.focus_fixed), true)
        val focusLockResources = context.resources
        panel.focusLockedLabelId = panel.addLabel(
            cameraPage, focusLockResources.getString(R.string.focus_mode_title),
            focusLockResources.getString(R.string.selector_locked), true)
        // Starts with the focus lock off. fetchState passes the lock switch's real state on later
        // syncs.
        panel.updateFocusControls(panel.currentCamera(), false)
        panel.addSpacer(cameraPage, 8)

        val awbMode = panel.awbMode
        panel.awbGroupId = panel.addRadioGroup(
            cameraPage, panel.awbKey, R.string.awb_mode_title,
            R.array.awb_mode_entries, R.array.awb_mode_values, awbMode)
        val awbTemperature = panel.awbTemperature
        val awbParent = pages[0] as LinearLayout
        val temperatureBar = SettingSeekBar(context, null)
        panel.awbTemperatureBarId = View.generateViewId()
        temperatureBar.id = panel.awbTemperatureBarId
        // The temperature runs from 0 to 100 and starts from the panel's temperature setting.
        temperatureBar.max = 100
        temperatureBar.progress = awbTemperature
        temperatureBar.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT, 1.0f)
        temperatureBar.setOnSeekBarChangeListener(PanelSeekListener(panel, 1))
        val temperatureRow = LinearLayout(context)
        panel.awbTemperatureRowId = View.generateViewId()
        temperatureRow.id = panel.awbTemperatureRowId
        temperatureRow.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        temperatureRow.orientation = LinearLayout.HORIZONTAL
        temperatureRow.addView(temperatureBar)
        temperatureRow.visibility = View.GONE
        temperatureBar.isEnabled = panel.awbManualValue == panel.awbMode
        awbParent.addView(temperatureRow)
        val awbResources = context.resources
        panel.awbLockedLabelId = panel.addLabel(
            cameraPage, awbResources.getString(R.string.awb_mode_title),
            awbResources.getString(R.string.selector_locked), true)
        panel.updateAwbControls(false)

        val limitedMode = panel.limitedMode
        // In limited mode the spacer is skipped along with the antibanding group, which is added
        // but hidden.
        if (!limitedMode) {
            panel.addSpacer(cameraPage, 8)
        }
        val antibanding = panel.antibanding
        panel.antibandingGroupId = panel.addRadioGroup(
            cameraPage, panel.antibandingKey, R.string.antibanding_mode_title,
            R.array.antibanding_mode_entries, R.array.antibanding_mode_values, antibanding)
        val antibandingGroupId = panel.antibandingGroupId
        if (limitedMode) {
            cameraPage.findViewById<View>(antibandingGroupId).visibility = View.GONE
        }

        // The tap locks section is built only when concurrent mode is off and the panel is not in
        // limited mode.
        if (panel.concurrentCamera.mode == ConcurrentMode.OFF && !limitedMode) {
            panel.addSpacer(cameraPage, 16)
            panel.addDivider(cameraPage)
            panel.addSpacer(cameraPage, 8)
            val locksParent = pages[0] as LinearLayout
            val locks = LinearLayout(context)
            locks.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            locks.orientation = LinearLayout.VERTICAL
            val header = TextView(context)
            header.setTypeface(null, Typeface.BOLD)
            header.setText(R.string.tap_locks_header)
            header.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            val summary = TextView(context)
            summary.setText(R.string.tap_locks_summary)
            summary.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            locks.addView(header)
            panel.addSpacer(locks, 2)
            val focusLockKey = panel.focusLockKey
            // Each lock switch starts from the value saved under its own key, the key that
            // onAudioEffectToggled writes back.
            panel.addSwitch(locks, focusLockKey, R.string.tap_locks_focus, prefs.getBoolean(focusLockKey))
            panel.addSpacer(locks, 4)
            val exposureLockKey = panel.exposureLockKey
            panel.addSwitch(locks, exposureLockKey, R.string.tap_locks_exposure, prefs.getBoolean(exposureLockKey))
            panel.addSpacer(locks, 4)
            val wbLockKey = panel.wbLockKey
            panel.addSwitch(locks, wbLockKey, R.string.tap_locks_wb, prefs.getBoolean(wbLockKey))
            panel.addSpacer(locks, 4)
            locks.addView(summary)
            locksParent.addView(locks)
        }

        // Page 1 holds the overlay switches, seeded from the values read in the try block above.
        val overlaysPage = pages[1] as LinearLayout
        panel.addSpacer(overlaysPage, 8)
        panel.addSwitch(overlaysPage, gridKey, R.string.show_grid_popup_title, panel.showGrid)
        panel.addSpacer(overlaysPage, 8)
        panel.addSwitch(overlaysPage, safeMarginsKey, R.string.show_safe_margins_title, panel.showSafeMargins)
        panel.addSpacer(overlaysPage, 8)
        panel.addSwitch(overlaysPage, inclinometerKey, R.string.show_inclinometer_title, panel.showInclinometer)
        panel.addSpacer(overlaysPage, 8)
        panel.addSwitch(overlaysPage, audioMeterKey, R.string.show_audio_level_meter_title, panel.showAudioMeter)

        val layers = panel.layers
        // The layer maps are emptied first, so a rebuilt panel holds only the layers in the store
        // now.
        layers.clear()
        val layerSwitches = panel.layerSwitches
        layerSwitches.clear()
        // Loads every image and web layer config from the ObjectBox store; all reads each whole
        // box.
        val imageLayers = BoxStoreHolder.boxStore.boxFor(ImageLayerConfig::class.java).all
        val webLayers = BoxStoreHolder.boxStore.boxFor(WebLayerConfig::class.java).all
        val hasLayers = !(imageLayers.isEmpty() && webLayers.isEmpty())
        panel.hasLayers = hasLayers
        if (hasLayers) {
            val allLayers = ArrayList<ImageLayerConfig>()
            allLayers.addAll(imageLayers)
            allLayers.addAll(webLayers)
            // Layers are sorted by descending LayerOrder value before indexes are assigned. Index
            // i in layers and in layerSwitches therefore names the same config.
            allLayers.sortWith(Comparator.comparingInt(LayerOrder()).reversed())
            val layerCount = allLayers.size
            val layerTitles = arrayOfNulls<SpannableString>(layerCount)
            val layerIndexes = IntArray(allLayers.size)
            // A result of 0 is PackageManager.PERMISSION_GRANTED. Either coarse or fine location
            // access counts.
            val coarseGranted = ContextCompat.checkSelfPermission(
                context, "android.permission.ACCESS_COARSE_LOCATION") == 0
            val fineGranted = ContextCompat.checkSelfPermission(
                context, "android.permission.ACCESS_FINE_LOCATION") == 0
            val locationGranted = coarseGranted || fineGranted
            for (i in 0 until allLayers.size) {
                val config = allLayers[i]
                val name = config.name
                // A layer with an empty name gets a null title, and its switch has no text.
                if (!TextUtils.isEmpty(name)) {
                    if (!locationGranted && QuickSettingsPanel.requiresLocation(config)) {
                        val text = context.getString(R.string.no_location_access_popup, name)
                        val spannable = SpannableString(text)
                        // Colours the first name.length characters of the formatted text red, to
                        // mark a layer that needs location without permission.
                        spannable.setSpan(
                            ForegroundColorSpan(Color.RED), 0, name!!.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        layerTitles[i] = spannable
                    } else {
                        layerTitles[i] = SpannableString.valueOf(config.name)
                    }
                }
                layerIndexes[i] = i
                layers[i] = config
            }
            val layersPage = pages[2] as LinearLayout
            panel.addSpacer(layersPage, 8)
            val layerList = LinearLayout(context)
            layerList.orientation = LinearLayout.VERTICAL
            layerList.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            for (i in 0 until layerCount) {
                val layerSwitch = SettingSwitch(context)
                layerSwitch.text = layerTitles[i]
                val layerIndex = layerIndexes[i]
                // Separately from the permission marking, layers that need location are disabled
                // while location is switched off.
                if (!panel.locationEnabled) {
                    val config = layers[layerIndex]
                    if (config != null && QuickSettingsPanel.requiresLocation(config)) {
                        layerSwitch.isEnabled = false
                    }
                }
                // Layer switches are given kind 0 and the filter switches below kind 1, each with
                // its index into the matching map.
                layerSwitch.setOnCheckedChangeListener(ItemCheckListener(panel, layerIndex, 0))
                layerList.addView(layerSwitch)
                // Stored under the same index as layers, which is how showLayerStates pairs each
                // switch with its config.
                layerSwitches[i] = layerSwitch
            }
            layersPage.addView(layerList)
        }

        val filters = panel.filters
        filters.clear()
        val filterSwitches = panel.filterSwitches
        filterSwitches.clear()
        val builder: QueryBuilder<VideoFilterConfig> =
            BoxStoreHolder.boxStore.boxFor(VideoFilterConfig::class.java).query()
        builder.v(VideoFilterConfigProperties.kind, 0)
        val filterList = builder.build().find()
        val noFilters = filterList.isEmpty()
        // Only video filter configs from the query's results are listed; the filter page is built
        // only when there is at least one.
        panel.hasFilters = !noFilters
        if (!noFilters) {
            val filterCount = filterList.size
            val filterTitles = arrayOfNulls<String>(filterCount)
            val filterIndexes = IntArray(filterList.size)
            for (i in 0 until filterList.size) {
                val config = filterList[i]
                if (!TextUtils.isEmpty(config.name)) {
                    filterTitles[i] = config.name
                }
                filterIndexes[i] = i
                filters[i] = config
            }
            val filtersPage = pages[3] as LinearLayout
            panel.addSpacer(filtersPage, 8)
            val filterListView = LinearLayout(context)
            filterListView.orientation = LinearLayout.VERTICAL
            filterListView.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            for (i in 0 until filterCount) {
                val filterSwitch = SettingSwitch(context)
                filterSwitch.text = filterTitles[i]
                val filterIndex = filterIndexes[i]
                // Filter switches report their index with kind 1. fetchState later sets each
                // switch from that index's filterId.
                filterSwitch.setOnCheckedChangeListener(ItemCheckListener(panel, filterIndex, 1))
                filterListView.addView(filterSwitch)
                filterSwitches[i] = filterSwitch
            }
            filtersPage.addView(filterListView)
        }
        panel.tabs.refresh()
        panel.updateControls(false)
        // The panel is stored only after every page is filled. The rest of the same fetchState
        // pass then syncs it against the state.
        quickSettingsPanel = panel
        binding.quickSettingsButton.visibility = View.VISIBLE
    }

    /**
     * Converts the bar's decibels to a linear gain factor, 10^(db / 20), and sends that to the
     * service. For example, +6 dB gives about 1.995, 0 dB gives 1 and -6 dB gives about 0.501.
     */
    override fun onGainChanged(db: Float, save: Boolean) {
        if (save) {
            // The save runs before the service check, so the value is stored even when no service
            // is bound.
            lifecycleScope.launch { saveGainPreference(db) }
        }
        val service = streamerService ?: return
        val gain = 10.0.pow(db / 20.0).toFloat()
        service.dispatch(GainEvent(gain))
    }

    override fun onCameraSelected(cameraId: String, physicalCameraId: String?) {
        streamerService?.dispatch(CameraSelectEvent(cameraId, physicalCameraId))
    }

    /**
     * Tells the service the new orientation and rotation, then fits the preview to the current
     * state's video size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val service = streamerService ?: return
        val store = service.uiStateFlow
        val rotation = displayRotation()
        val portrait = if (isPortrait()) 1 else 0
        service.dispatch(OrientationEvent(portrait, rotation))
        updatePreviewLayout(store.state.value.videoWidth, store.state.value.videoHeight)
    }

    override fun onAudioDeviceChanged(device: AudioDeviceInfo?) {
        streamerService?.dispatch(AudioDeviceEvent(device))
    }

    override fun onFilterCleared() {
        streamerService?.dispatch(FilterClearEvent)
    }

    /**
     * Turns the panel's string values into service events. An unknown AWB name becomes mode 1 and
     * an unknown antibanding name becomes 0. A key that matches nothing is ignored.
     */
    override fun onCameraParamChanged(key: String, value: String) {
        val panel = quickSettingsPanel ?: return
        when (key) {
            panel.awbKey ->
                streamerService?.dispatch(AwbModeEvent(CameraModes.awbModes.getOrDefault(value, 1)))
            panel.exposureKey ->
                streamerService?.dispatch(ExposureEvent(ParseUtils.parseInt(0, value)))
            panel.antibandingKey ->
                streamerService?.dispatch(AntibandingEvent(CameraModes.antibandingModes.getOrDefault(value, 0)))
            "color_temperature_factor" ->
                streamerService?.dispatch(ColorTemperatureEvent(ParseUtils.parseInt(0, value)))
        }
    }

    override fun onLayerReloaded(id: Long) {
        streamerService?.dispatch(LayerReloadEvent(id))
    }

    override fun onZoomChanged(progress: Int) {
        streamerService?.dispatch(ZoomEvent(progress))
    }

    override fun getCameraProfile(cameraId: String?, physicalCameraId: String?): StatusFlags? {
        // Reads the state's settings map under the combined camera id; it returns null when no
        // service is bound or the camera has no entry.
        return streamerService?.uiStateFlow?.state?.value?.settings
            ?.get(CameraUtils.combinedId(cameraId, physicalCameraId))
    }

    override fun onTorchChanged(enabled: Boolean) {
        streamerService?.dispatch(TorchEvent(enabled))
    }

    override fun selectConcurrentCamera(cameraId: String?) {
        streamerService?.dispatch(ConcurrentCameraSelectEvent(cameraId))
    }

    companion object {
        /** How long a tip stays shown. */
        const val TIP_DURATION_MS = 5000L
    }
}
