/*
 * Drives the streaming screen: it builds the layout, loads display and key settings, and turns
 * status updates from the bound service into battery, thermal, fps, timer, recording and
 * per-connection views. Button taps and hardware keys become events sent to that service through
 * the shared streamer reference, and nothing is sent while it is null. The lifecycle blocks in
 * init set the order: inflateLayout runs once the activity is created, startFlow runs on every
 * start and onResumed runs on every resume. startJobs collects the service's state flow into the
 * subclass's fetchState, and stopJobs cancels that collection and tears down the snackbar and
 * quick settings panel. Because binding is set only by inflateLayout, the view code here must not
 * run before it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.softvelum.larixbroadcaster.web.R
import com.dorsara.streamer.SettingsActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.ceil
import unnamed.SettingsDataStore as CoroutineScope
import unnamed.streameractivity.*

/**
 * Handles the UI of the streamer screen.
 */
abstract class StreamerActivity2 : BaseStreamerActivity(), AttachListener {

    // Each access calls preferences(). Every setting read below goes through it with the setting's
    // key and its default value.
    val dataStore: CoroutineScope get() = preferences()

    // Set only in inflateLayout. renderStatus, hideQuickSettings, updateAudioMeter and the other
    // view code throw if they run before the layout is inflated.
    lateinit var binding: ActivityBinding
    @JvmField
    var surfaceHolder: SurfaceHolder? = null

    // streamer, streamerService and viewModel all read and write the same field, so a service
    // bound under one name is seen under all three.
    var streamer: BaseStreamerService? get() = viewModel; set(value) { viewModel = value }

    /** The bound service: StreamServiceConnection sets it on bind and clears it on unbind. */
    @JvmField
    var viewModel: BaseStreamerService? = null

    /** StreamerActivity's name for the bound service. */
    var streamerService: BaseStreamerService? get() = viewModel; set(value) { viewModel = value }

    // Replaced by startJobs, which cancels the old job first, and cancelled by stopJobs, so at
    // most one of each runs.
    var stateJob: Job? = null
    var audioJob: Job? = null

    // Created in inflateLayout. It supplies the fps format, the locale and the duration
    // formatting, and while it is null renderStatus skips the fps and timer text.
    var element: Element? = null

    // Filled by inflateLayout with three views each. The same index in levelLabels and valueLabels
    // belongs to the same connection.
    val levelLabels = ArrayList<TextView>()
    val valueLabels = ArrayList<TextView>()

    // Registered in inflateLayout with an empty result callback, so nothing here reacts to the
    // settings screen closing.
    var settingsLauncher: ActivityResultLauncher<Intent>? = null

    var featureFlags: FeatureFlags? = null

    @JvmField
    var isPaused = false

    var tooltipManager: TooltipManager? = null
    // Loaded from GeneralSettings.keepScreenOn by startFlow on every start.
    var keepScreenOn = false
    // Both are reset by hideTooltips.
    var overlayStep = 0
    var overlayJob: Job? = null
    @JvmField
    var launchIntent: Intent? = null
    var quickSettingsPanel: QuickSettingsPanel? = null

    // Cleared by loadOrientationSettings and read by startFlow when it picks the requested
    // orientation.
    var forceReverse = false
    var forceLandscape = false

    // Each field holds at most one shown item. A new snackbar or dialog dismisses the previous one
    // before it is stored.
    var snackbar: Snackbar? = null
    var progressDialog: AlertDialog? = null

    init {
        Handler(Looper.getMainLooper())

        // repeatOnLifecycle(CREATED) runs its block once the activity is created and cancels it on
        // destroy, so the layout is built once per instance. The STARTED and RESUMED blocks below
        // rerun on every start and resume and are cancelled on stop and pause.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) { inflateLayout() }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { startFlow(this@StreamerActivity2) }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) { onResumed() }
        }
    }

    // Holds a reference to this activity.
    @JvmField
    val streamReceiver = StreamReceiver(this)

    // Action of the volume keys: "0" system, "1" shoot, "2" zoom, "3" pause
    var streamMode = "1"
    // Added to the preview surface's holder in inflateLayout.
    val surfaceCallback = SurfaceCallback(this)

    // Shared by the capture button, the remote-controlled view and every key path that shoots.
    open fun sendShootEvent() {
        streamer?.send(StreamerCommand(21))
    }

    // Applies one StatusUpdate to the views. It also shows and acknowledges its message, if there
    // is one.
    open fun renderStatus(status: StatusUpdate) {
        val batteryIntent = status.batteryIntent
        val batteryView = binding.batteryView
        if (batteryIntent != null) {
            val (batteryPct, isCharging) = BatteryUtils.parseBatteryIntent(batteryIntent)

            val oldLevel = batteryView.getChargeLevel()
            // Logs only when the level is under 20 and differs from the level already shown, or
            // none is shown yet. With 19 shown, a new 19 is not logged and a new 18 is, so a
            // steady low level is logged once.
            if (((oldLevel == null) || (oldLevel != batteryPct)) && (batteryPct < 20)) {
                AppLog.instance.write(
                    getString(
                        R.string.log_battery_level,
                        batteryPct
                    )
                )
            }

            batteryView.setChargeLevel(batteryPct)
            batteryView.setCharging(isCharging)
        }

        val thermalStatus = status.thermalStatus
        val thermometer = binding.thermometer
        // Thermal status is read only on API 29 and later; the thermometer is left as it is on
        // older devices.
        if (Build.VERSION.SDK_INT >= 29) {
            // Statuses below critical hide the icon. Critical, emergency and shutdown show it and
            // write a log entry on each update that carries them.
            if (thermalStatus != PowerManager.THERMAL_STATUS_CRITICAL &&
                thermalStatus != PowerManager.THERMAL_STATUS_EMERGENCY &&
                thermalStatus != PowerManager.THERMAL_STATUS_SHUTDOWN
            ) {
                thermometer.visibility = View.INVISIBLE
            } else {
                val statusName = when (thermalStatus) {
                    PowerManager.THERMAL_STATUS_NONE -> "none"
                    PowerManager.THERMAL_STATUS_LIGHT -> "light"
                    PowerManager.THERMAL_STATUS_MODERATE -> "moderate"
                    PowerManager.THERMAL_STATUS_SEVERE -> "severe"
                    PowerManager.THERMAL_STATUS_CRITICAL -> "critical"
                    PowerManager.THERMAL_STATUS_EMERGENCY -> "emergency"
                    PowerManager.THERMAL_STATUS_SHUTDOWN -> "shutdown"
                    else -> "unknown"
                }
                AppLog.instance.write(getString(R.string.log_thermal_status, statusName))
                thermometer.visibility = View.VISIBLE
            }
        }

        val statusText = status.stats
        // The number of connections. It decides the record-only warning and how many label pairs
        // stay visible.
        val conSize = statusText.connectionNames.size

        val strings = element
        if (strings != null) {
            val fpsView = binding.fps
            // The fps view is hidden while isIdle reports no active session.
            fpsView.visibility = if (isIdle()) View.INVISIBLE else View.VISIBLE
            // ceil rounds up, so 29.2 fps shows as 30. Any result of 0 or below is shown as 0.
            val fps = ceil(statusText.fps).toInt()
            fpsView.text = if (fps > 0) {
                String.format(strings.fpsFormat, fps)
            } else {
                String.format(strings.fpsFormat, 0)
            }

            // The duration is split into hours, minutes and seconds. For example, 3 725 000 ms
            // gives 1 h, 62 min mod 60 = 2 and 3725 s mod 60 = 5, shown as 01:02:05.
            val connectionTime = statusText.durationMs
            binding.broadcastTime.text = String.format(
                strings.locale,
                "%02d:%02d:%02d",
                connectionTime / 3600000L % 24L,
                connectionTime / 60000L % 60L,
                connectionTime / 1000L % 60L
            )
        }

        binding.recIndicator.visibility = when (statusText.isRecording) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }

        val recOnlyWarning = binding.recOnlyWarning
        // The warning shows only while recording with no connections and when the stats do not
        // expect a record-only session.
        if (conSize == 0 && !statusText.recordOnlyExpected && statusText.isRecording) {
            recOnlyWarning.text = statusText.recordOnlyMessage
            recOnlyWarning.visibility = View.VISIBLE
        } else {
            recOnlyWarning.visibility = View.INVISIBLE
        }

        // The panel exists only while quick settings are open; hideQuickSettings sets it back to
        // null.
        quickSettingsPanel?.setState(statusText.panelState)

        var index = 0
        // The loop stops at the shorter label list, so at most three connections are shown. Pairs
        // past conSize are hidden. connectionWarnings and connectionStatuses must hold at least
        // conSize entries.
        while (index < valueLabels.size && index < levelLabels.size) {
            if (index < conSize) {
                valueLabels[index].text = statusText.connectionNames[index]
                valueLabels[index].visibility = View.VISIBLE

                val newValueTextView = levelLabels[index]
                // Normal state: plain text, yellow when that connection has a warning and white
                // otherwise. Reconnecting: bold white text on a red label showing a duration.
                if (!statusText.isReconnecting) {
                    newValueTextView.setTypeface(null, Typeface.NORMAL)
                    newValueTextView.setBackgroundResource(0)
                    newValueTextView.setTextColor(if (statusText.connectionWarnings[index]) Color.YELLOW else Color.WHITE)
                    newValueTextView.text = statusText.connectionStatuses[index]
                } else {
                    newValueTextView.setTypeface(null, Typeface.BOLD)
                    newValueTextView.setTextColor(Color.WHITE)
                    newValueTextView.setBackgroundResource(R.drawable.label_red)

                    val formatter = element
                    if (formatter != null) {
                        // The shown duration is the current clock time minus durationMs.
                        newValueTextView.text = formatter.formatDuration(
                            Clocks.millis(SystemClockSource) - statusText.durationMs
                        )
                    }
                }
                newValueTextView.visibility = View.VISIBLE
            } else {
                // hide unneeded views
                valueLabels[index].visibility = View.INVISIBLE
                levelLabels[index].visibility = View.INVISIBLE
            }
            index++
        }

        // A snackbar is made only while the activity is not finishing. The message is still logged
        // and acknowledged with MessageShownEvent in every case.
        val snackbarMsg = status.message
        if (snackbarMsg != null) {
            val snackbarDuration = status.messageDuration
            if (!isFinishing) {
                snackbar?.dismiss()
                snackbar = null

                val bar = Snackbar.make(binding.mainLayout, snackbarMsg, snackbarDuration)
                bar.show()
                snackbar = bar
            }

            AppLog.instance.write(snackbarMsg)
            streamer?.send(MessageShownEvent)
        }
    }

    // Cancels the pending overlay job, resets the step, hides each registered tooltip view and
    // then empties the map.
    fun hideTooltips() {
        overlayJob?.cancel(null)
        overlayJob = null
        overlayStep = 0
        val manager = tooltipManager
        if (manager != null) {
            val views = manager.views
            if (views.isNotEmpty()) {
                // Walks a copy of the entries, so the loop does not read the live map while
                // setVisible runs.
                for (entry in ArrayList(views.entries)) {
                    manager.setVisible(entry.value, false)
                }
            }
            views.clear()
        }
    }

    // On API 30 and later this uses the activity's own display; earlier versions use the window
    // manager's default display. It returns 1 when no display is available.
    fun getDisplayRotation(): Int {
        val currentDisplay = if (Build.VERSION.SDK_INT >= 30) {
            display
        } else {
            windowManager.defaultDisplay
        }
        return currentDisplay?.rotation ?: 1
    }

    // Ignored while no service is bound or the service state is busy.
    open fun requestPause() {
        val service = streamer
        if (service != null && !service.state.flow.value.isBusy) {
            service.send(PauseEvent(null, null))
        }
    }

    /**
     * Shows or hides the system bars according to the display settings
     */
    suspend fun applySystemBars() {
        // Below API 30 nothing is done here; inflateLayout sets FLAG_FULLSCREEN for those versions
        // instead.
        if (Build.VERSION.SDK_INT < 30) {
            return
        }
        val bars = WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
        val setting = DisplaySettings.hideNavigationBar
        val hideNavigation = dataStore.get(setting.key, setting.defaultValue) as Boolean
        // The status bar is always hidden. The navigation bar is hidden too when hideNavigationBar
        // is on.
        val hidden = if (hideNavigation) bars else WindowInsets.Type.statusBars()
        val controller = window?.insetsController
        if (controller != null) {
            // Both bars are shown first, so a bar hidden by an earlier call comes back when the
            // setting is now off. A swipe reveals hidden bars for a short time.
            controller.show(bars)
            controller.hide(hidden)
            controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    fun isPortrait(): Boolean {
        // In multi-window mode the shape of the window metrics decides, and a square counts as
        // portrait. Otherwise the configuration orientation decides.
        return when (isInMultiWindowMode) {
            true -> {
                val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val (width, height) = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // maximumWindowMetrics is used on API 30 and later, and the real display
                    // metrics on older versions.
                    true -> wm.maximumWindowMetrics.run {
                        bounds.width() to bounds.height()
                    }

                    false -> wm.defaultDisplay.run {
                        val metrics = DisplayMetrics()
                        getRealMetrics(metrics)
                        metrics.widthPixels to metrics.heightPixels
                    }
                }
                height >= width
            }

            else -> this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        }
    }

    // The screen is active only when a service is bound, its state is not busy and it has a
    // session; in every other case this returns true.
    open fun isIdle(): Boolean {
        val service = streamer
        var active = false
        if (service != null) {
            val state = service.state
            if (!state.flow.value.isBusy && state.flow.value.session != null) {
                active = true
            }
        }
        return !active
    }

    // Wired to btnMute; it sends a mute toggle.
    open fun requestWindowFeature2() {
        streamer?.send(MuteToggleEvent)
    }

    open suspend fun inflateLayout() {
        DebugTrace.logger.log()
        // The window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val inflatedView =
            this.layoutInflater.inflate(R.layout.streamer, null, false)
        // binding is assigned before anything else reads it, because the listeners and label lists
        // below use it.
        binding = ActivityBinding.bind(inflatedView)

        element = Element(this)
        setContentView(binding.root)

        with(binding) {
            btnFlip.setOnClickListener {
                requestCameraSwitch()
            }

            btnSettings.setOnClickListener {
                openSettings()
            }

            btnQuickSettings.setOnClickListener {
                // Only makes the container visible; quickSettingsPanel is not created here.
                quickSettings.visibility = View.VISIBLE
            }

            btnCapture.setOnClickListener {
                sendShootEvent()
            }

            btnPause.setOnClickListener {
                requestPause()
            }

            btnMute.setOnClickListener {
                requestWindowFeature2()
            }

            btnShoot.setOnClickListener {
                requestStreamRestart()
            }

            remoteControlled.setOnClickListener {
                sendShootEvent()
            }
        }

        // Indices 0 to 2 pair each connection's status view with its name view.
        levelLabels.add(0, binding.connectionStatus)
        levelLabels.add(1, binding.connectionStatus1)
        levelLabels.add(2, binding.connectionStatus2)

        valueLabels.add(0, binding.connectionName)
        valueLabels.add(1, binding.connectionName1)
        valueLabels.add(2, binding.connectionName2)

        val win = window
        // Fullscreen uses the flag only below API 30; newer versions get it from applySystemBars.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            win.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // Keeps the screen on for as long as this window exists.
        win.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        supportActionBar?.hide()

        settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        // The preview surface's create, change and destroy events reach surfaceCallback.
        binding.surfaceView.holder.addCallback(surfaceCallback)
        // Starts with an empty map of tooltip views, which hideTooltips later clears.
        tooltipManager = TooltipManager().apply {
            views = HashMap()
            duration = 400
            alignment = TooltipAlignment(0)
        }
    }

    /** Runs on every start, after the orientation and preferences are loaded (startFlow). */
    open suspend fun onStartSuspend() {
    }

    /** Loads the screen's own preferences on every start (startFlow). */
    open suspend fun loadPreferences() {
    }

    // Same result as getDisplayRotation.
    fun displayRotation(): Int = getDisplayRotation()

    // Runs on every resume. By default it only writes a trace entry.
    open suspend fun onResumed() {
        DebugTrace.logger.log()
    }

    // Sends a camera flip event; it does nothing while no service is bound.
    open fun requestCameraSwitch() {
        streamer?.send(CameraFlipEvent)
    }

    open suspend fun loadOrientationSettings() {
        // With both flags cleared, startFlow requests landscape. Subclasses override this method
        // to set the flags.
        forceReverse = false
        forceLandscape = false
    }

    /**
     * Fetch all saved settings
     *
     * @return All settings
     */
    suspend fun collectSettings(): Map<String, Any?> {
        // LinkedHashMap keeps insertion order, so audio entries come before display entries. Keys
        // are the setting key names, and unset settings take their defaults.
        val settings = LinkedHashMap<String, Any?>()

        // Audio settings
        val audioSource = AudioSettings.audioSource
        settings[audioSource.key.name] = dataStore.get(audioSource.key, audioSource.defaultValue)
        settings["can_use_aec"] = AudioSettings.canUseAec(dataStore)
        val sampleRate = AudioSettings.sampleRate
        settings[sampleRate.key.name] = dataStore.get(sampleRate.key, sampleRate.defaultValue)
        val audioBitrate = AudioSettings.audioBitrate
        settings[audioBitrate.key.name] = dataStore.get(audioBitrate.key, audioBitrate.defaultValue)
        val audioCodec = AudioSettings.audioCodec
        settings[audioCodec.key.name] = audioCodec.read(dataStore)

        // Display settings
        for (entry in listOf(
            DisplaySettings.showAudioMeter,
            DisplaySettings.showGrid,
            DisplaySettings.showHorizon,
            DisplaySettings.showBattery,
            DisplaySettings.showFps,
            DisplaySettings.showTally,
            DisplaySettings.showZoom,
        )) {
            settings[entry.key.name] = dataStore.get(entry.key, entry.defaultValue)
        }

        return settings
    }

    /**
     * Hides the quick settings panel and clears its content
     */
    fun hideQuickSettings() {
        binding.quickSettings.visibility = View.INVISIBLE
        val panel = quickSettingsPanel
        if (panel != null) {
            val tabs = panel.tabs
            // Drops the panel's pending callbacks and detaches the shared log listener, so nothing
            // writes into the emptied panel afterwards.
            panel.handler.removeCallbacksAndMessages(null)
            AppLog.instance.listener = null
            for (page in panel.tabPages) {
                page.visibility = View.INVISIBLE
            }
            for (container in panel.containers) {
                container.removeAllViews()
            }
            panel.logText.text = ""
            tabs.clearOnTabSelectedListeners()
            tabs.removeAllTabs()
        }
        // renderStatus stops feeding the panel once this is null.
        quickSettingsPanel = null
    }

    /**
     * Open app preferences
     */
    open fun openSettings() {
        // Tooltips are hidden before the settings screen covers this one.
        hideTooltips()
        settingsLauncher?.launch(Intent(this, SettingsActivity::class.java))
    }

    // Like requestPause, this is skipped while the service is unbound or busy.
    open fun requestStreamRestart() {
        val service = streamer
        if (service != null && !service.state.flow.value.isBusy) {
            service.send(RestartEvent)
        }
    }

    fun showNdiSubscriptionDialog() {
        // The dialog cannot be cancelled, so only OK closes it, and OK also clears progressDialog.
        // Any dialog already stored there is dismissed first.
        val builder = AlertDialog.Builder(this)
            .setTitle(R.string.not_subscribed_ndi)
            .setMessage(R.string.ndi_subscription_offer_dialog_msg)
            .setCancelable(false)
            .setPositiveButton(R.string.ok_action) { _, _ -> progressDialog = null }
        if (!isFinishing) {
            progressDialog?.dismiss()
            progressDialog = null
            val dialog = builder.create()
            dialog.show()
            progressDialog = dialog
        }
    }

    // Sets the channel count and visibility from the current settings, and marks the meter
    // configured only after both are applied.
    suspend fun updateAudioMeter() {
        val meter = binding.audioLevelMeter
        meter.setChannels(AudioSettings.channelCount(dataStore))
        val setting = DisplaySettings.showAudioMeter
        meter.visibility = if (dataStore.get(setting.key, setting.defaultValue) as Boolean) View.VISIBLE else View.INVISIBLE
        meter.isConfigured = true
    }

    open fun startJobs() {
        // The old collector is cancelled first, so states are never delivered twice.
        stateJob?.cancel(null)
        stateJob = lifecycleScope.launch {
            // streamer is read when the job starts. If it is null, the job ends at once and
            // startJobs must be called again after binding.
            streamer?.state?.flow?.collect { fetchState(it) }
        }

        audioJob?.cancel(null)
        // updateAudioMeter suspends on settings reads, so it runs in its own job that stopJobs can
        // cancel.
        audioJob = lifecycleScope.launch {
            updateAudioMeter()
        }
    }

    /**
     * Stops collecting and dismisses the status views
     */
    open fun stopJobs() {
        audioJob?.cancel(null)
        stateJob?.cancel(null)

        snackbar?.dismiss()
        snackbar = null
        // Also closes the quick settings panel and clears its content.
        hideQuickSettings()
    }

    /**
     * Updates the aspect ratios of the preview and the grid overlay
     */
    fun updateAspectRatios(captureSize: Size2?, streamSize: Size2?) {
        // A null capture size leaves both ratios as they are.
        if (captureSize != null) {
            val width = captureSize.width
            val height = captureSize.height

            // Portrait inverts the ratio. A 1920×1080 capture gives 1080/1920 = 0.5625 in portrait
            // and about 1.778 in landscape.
            binding.previewAfl.setAspectRatio(
                when (isPortrait()) {
                    true -> height.toDouble() / width.toDouble()
                    false -> width.toDouble() / height.toDouble()
                }
            )

            // The grid follows the stream size when there is one, and the capture size otherwise.
            val gridSize = streamSize ?: captureSize
            binding.gridAfl.setAspectRatio(
                when (isPortrait()) {
                    true -> gridSize.height.toDouble() / gridSize.width.toDouble()
                    false -> gridSize.width.toDouble() / gridSize.height.toDouble()
                }
            )
        }
    }

    /**
     * @return If the given key event code was handled
     */
    open fun handleZoomKey(keyCode: Int): Boolean {
        // Returns false only when no service is bound. Otherwise the key is always consumed, even
        // when maxZoom is 0 and no event is sent.
        val service = streamer ?: return false
        if (service.state.flow.value.maxZoom > 0) {
            // Volume up and zoom in step in; any other key steps out.
            val zoomIn = keyCode == KeyEvent.KEYCODE_ZOOM_IN || keyCode == KeyEvent.KEYCODE_VOLUME_UP
            service.send(StepZoomEvent(zoomIn))
        }
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Hides the quick settings container without clearing the panel, and drops all tooltips.
        binding.quickSettings.visibility = View.INVISIBLE
        hideTooltips()
    }

    // Final, so subclasses cannot change key routing; they change behaviour through the open
    // helpers.
    final override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        var isHandled = false

        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // Volume keys follow streamMode. "0" passes the key to the system, "2" zooms, "3"
                // pauses, and any other value, including "1", shoots.
                when (streamMode) {
                    "0" -> return super.onKeyDown(keyCode, keyEvent)
                    "2" -> return handleZoomKey(keyCode)
                    "3" -> {
                        requestPause()
                        return true
                    }
                }
                // Shoots only on the first press event, so holding a key shoots once but every
                // repeat is still consumed.
                if (keyEvent.repeatCount == 0) {
                    sendShootEvent()
                }
                isHandled = true
            }

            KeyEvent.KEYCODE_CAMERA -> {
                if (keyEvent.repeatCount == 0) {
                    sendShootEvent()
                }
                isHandled = true
            }

            // media keys are handled only while a headset is connected
            KeyEvent.KEYCODE_MEDIA_PREVIOUS,
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_MEDIA_STOP -> {
                // The key is consumed only when a wired or Bluetooth headset or headphone output
                // is present. Otherwise it falls through to the system.
                val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                for (info in devices) {
                    if (info.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                        info.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                        info.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                        info.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    ) {
                        if (keyEvent.repeatCount == 0) {
                            sendShootEvent()
                        }
                        isHandled = true
                        break
                    }
                }
            }

            KeyEvent.KEYCODE_ZOOM_IN,
            KeyEvent.KEYCODE_ZOOM_OUT -> return handleZoomKey(keyCode)
        }

        // Keys not handled here go to the default handling.
        return isHandled || super.onKeyDown(keyCode, keyEvent)
    }

    // Called by stateJob for each state the service emits, in order.
    abstract suspend fun fetchState(uiState: StreamerState)

    /** Whether location services are on, asked with this screen's context. */
    fun LocationHelper.isLocationEnabled(): Boolean = isEnabled(this@StreamerActivity2)

    /** The recording status text of the stats (kl4.d), shown when a recording runs without connections. */
    val kl4?.recordOnlyMessage: String
        get() = recordingStatusRes.let { if (it != 0) getString(it) else "" }

    companion object {
        @JvmStatic
        fun setButtonEnabledAlpha(button: View, enabled: Boolean) {
            button.isEnabled = enabled
            button.alpha = if (enabled) 0.3f else 0.1f
        }

        @JvmStatic
        suspend fun startFlow(
            activity: StreamerActivity2
        ) {
            // The order matters: the orientation flags are loaded before they are read below, and
            // onStartSuspend runs last so overrides see the loaded streamMode and keepScreenOn.
            DebugTrace.logger.log()
            activity.applySystemBars()
            activity.loadOrientationSettings()
            activity.loadPreferences()
            // The first flag that is true wins. forceReverse is checked before forceLandscape, and
            // with both false landscape is requested.
            activity.requestedOrientation = when {
                activity.forceReverse -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
                activity.forceLandscape -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            // The stored value is cast to String and then drives the volume-key routing in
            // onKeyDown.
            activity.streamMode = AudioSettings.volumeKeyAction.read(activity.dataStore) as String
            val setting = GeneralSettings.keepScreenOn
            activity.keepScreenOn = activity.dataStore.get(setting.key, setting.defaultValue) as Boolean
            activity.onStartSuspend()
        }
    }
}
