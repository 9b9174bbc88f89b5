package com.dorsara.streamer

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.params.RggbChannelVector
import android.os.Build
import com.softvelum.larixbroadcaster.web.R
import kotlinx.coroutines.flow.update
import unnamed.ActionBase
import unnamed.AttachParams
import unnamed.AutoFocusAction
import unnamed.BaseStreamerService
import unnamed.CameraAction
import unnamed.CameraInfo
import unnamed.CaptureDefaults
import unnamed.CaptureSettings
import unnamed.CoroutineScopeHolder
import unnamed.DismissAlertAction
import unnamed.DismissNoticeAction
import unnamed.DismissPromptAction
import unnamed.DisplaySettings
import unnamed.FlipAction
import unnamed.GeoPlaceTracker
import unnamed.HandleIntentAction
import unnamed.Keys
import unnamed.Layers
import unnamed.LifecycleState
import unnamed.Logging
import unnamed.MediaType
import unnamed.ModeCategory
import unnamed.ObservingChildHolder
import unnamed.PauseAction
import unnamed.RefreshSourcesAction
import unnamed.RemoveLayerAction
import unnamed.ResetCaptureSettingsAction
import unnamed.ResizeAction
import unnamed.ResumeAction
import unnamed.SelectSourceAction
import unnamed.Services
import unnamed.SetAntibandingAction
import unnamed.SetExposureAction
import unnamed.SetGainAction
import unnamed.SetOverlayConfigAction
import unnamed.SetShowAudioLevelAction
import unnamed.SetShowGridAction
import unnamed.SetShowHorizonAction
import unnamed.SetShowSafeAreaAction
import unnamed.SetWhiteBalanceModeAction
import unnamed.SetWhiteBalanceTemperatureAction
import unnamed.SetZoomIndexAction
import unnamed.SetZoomLevelAction
import unnamed.SetZoomRatioAction
import unnamed.ShowCameraInfoAction
import unnamed.SplitRecordingAction
import unnamed.StandbyAction
import unnamed.StartRecordingAction
import unnamed.StepZoomAction
import unnamed.StopAction
import unnamed.StopRecordingAction
import unnamed.StopStreamAction
import unnamed.SubmitKeyAction
import unnamed.SubmitState
import unnamed.ToggleConnectionAction
import unnamed.ToggleLayerAction
import unnamed.ToggleStreamAction
import unnamed.ToggleWebLayerAction
import unnamed.UpdatePreferenceAction
import unnamed.VideoListener
import unnamed.VideoStreamer

class StreamerService : BaseStreamerService(), SensorEventListener {
	lateinit var currentKey: String
	var activeMode: ModeCategory? = ModeCategory.MAIN
	var activeUrl: String? = null
	val pendingKeys = mutableSetOf<String>()
	val layersByMode = mutableMapOf<ModeCategory, MutableSet<Long>>()
	val webLayersByMode = mutableMapOf<ModeCategory, MutableSet<Long>>()
	val zoomSteps = mutableMapOf<String, List<Int>>()
	var cameraSettings = CaptureSettings()
	var flashMode: String = "off"
	var streamMode: MediaType? = MediaType.AUDIO_VIDEO
	val frameMap = mutableMapOf<String, Boolean>()
	var cameraId: Int = -1
	lateinit var serviceScope: ObservingChildHolder
	var isStereo = false
	var lastUpdateTime: Long = 0
	var connectionJob: CoroutineScopeHolder? = null
	var audioJob: CoroutineScopeHolder? = null
	var recordingJob: CoroutineScopeHolder? = null
	var displaySource: CoroutineScopeHolder? = null
	var sensorManager: SensorManager? = null
	var dataSource: GeoPlaceTracker? = null
	var rotationSensorEnabled = false

	override suspend fun handleEvent(event: ActionBase) {
		// Any event type not listed here throws UnsupportedOperationException.
		when (event) {
			is AttachParams -> startRenderer(event)
			is ResumeAction -> {
				Logging.logger.debug()
				isPaused = false
				pauseReason = null
				// The early return for a non-video streamer comes after the pause flags are
				// cleared, so such a streamer is unpaused but gets no sensor listener.
				val videoStreamer = streamer as? VideoStreamer ?: return
				videoStreamer.videoStream?.resume()
				val manager = sensorManager
				// The rotation listener is registered again only when it is enabled and not
				// suppressed.
				if (manager != null && rotationSensorEnabled && !sensorSuppressed) {
					manager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)?.let {
						manager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
					}
				}
			}
			is PauseAction -> pause()
			is HandleIntentAction -> handleIntent(event.intent)
			is ToggleStreamAction -> toggleStreaming(true)
			is StandbyAction -> enterStandby()
			is StopStreamAction -> {
				// Capture is finished only while streaming, but streaming is always toggled off.
				if (uiState.value.isStreaming) {
					finishCapture()
				}
				toggleStreaming(false)
			}
			is SetOverlayConfigAction -> {
				val overlay = event.overlay
				val videoStreamer = streamer as? VideoStreamer ?: return
				videoStreamer.overlay = overlay
				// The overlay is set on the streamer even when it has no current video stream.
				videoStreamer.videoStream?.overlay = overlay
			}
			is ResizeAction -> setSurfaceSize(event.width, event.height)
			is StopAction -> stopService(false, true)
			is CameraAction -> scheduleIdleShutdown()
			is FlipAction -> flipCamera(event.cameraId, event.flags)
			is SelectSourceAction -> {
				val sourceId = event.sourceId
				// Source changes are ignored unless capture has started.
				if (captureState != LifecycleState.STARTED) return
				val videoStreamer = streamer as? VideoStreamer ?: return
				// Input selection needs API 30 and a VideoListener stream. Reconfigure runs in
				// every case.
				if (Build.VERSION.SDK_INT >= 30) {
					val stream = videoStreamer.videoStream
					if (stream is VideoListener) {
						stream.selectInput(sourceId, null)
					}
				}
				reconfigure(videoStreamer)
			}
			is SetWhiteBalanceModeAction -> {
				val videoStreamer = streamer as? VideoStreamer ?: return
				prepareWhiteBalance(videoStreamer)
				val settings = cameraSettings
				settings.awbMode = event.mode
				// Choosing a white balance mode discards any manual gains and transform and
				// restores the defaults.
				settings.colorGains = settings.defaultGains
				settings.colorTransform = settings.defaultTransform
				applyCaptureSettings()
			}
			is SetWhiteBalanceTemperatureAction -> {
				val videoStreamer = streamer as? VideoStreamer ?: return
				// Out-of-range input is clamped, for example 150 becomes 100, which keeps the blue
				// gain positive.
				val temperature = event.value.coerceIn(0..100)
				prepareWhiteBalance(videoStreamer)
				val key = Keys.cameraKey(videoStreamer.cameraId(), videoStreamer.captureMode())
				uiState.value.cameraProfiles[key]?.temperature = temperature
				val settings = cameraSettings
				// Mode 0 is set together with the explicit gains below. The chosen temperature is
				// also saved in the camera profile above.
				settings.awbMode = 0
				// Temperature 0..100 maps linearly to the red and blue channel gains
				val value = temperature.toFloat()
				// Worked numbers: temperature 0 gives red 0.635 and blue 3.742, 50 gives about
				// 1.677 and 2.303, and 100 gives about 2.718 and 0.864. Both green channels stay
				// at 1.0.
				settings.colorGains = RggbChannelVector(
						0.0208333f * value + 0.635f, 1.0f, 1.0f,
						value * -0.0287829f + 3.7420394f
				)
				settings.colorTransform = settings.defaultTransform
				applyCaptureSettings()
			}
			is SetZoomLevelAction -> setZoomLevel(event.level)
			is SetAntibandingAction -> {
				cameraSettings.antibanding = event.value
				applyCaptureSettings()
			}
			is SetExposureAction -> {
				val videoStreamer = streamer as? VideoStreamer ?: return
				prepareExposure(videoStreamer)
				val settings = cameraSettings
				settings.exposureMode = event.mode
				settings.exposureCompensation = event.compensation
				applyCaptureSettings()
			}
			is ResetCaptureSettingsAction -> {
				val videoStreamer = streamer as? VideoStreamer ?: return
				videoStreamer.videoStream?.pendingCapture = null
				val settings = CaptureSettings()
				CaptureDefaults.loadInto(preferenceStore(), settings)
				val key = Keys.cameraKey(videoStreamer.cameraId(), videoStreamer.captureMode())
				// Without a profile for this camera and mode, only the active settings are reset.
				val profile = uiState.value.cameraProfiles[key]
				if (profile != null) {
					profile.customExposure = false
					profile.customWhiteBalance = false
					profile.customFocus = false
					profile.settings = CaptureSettings(settings)
					mutableUiState.update { it.copy(cameraProfileLabel = profile.describe()) }
				}
				cameraSettings = settings
				applyCaptureSettings()
			}
			is AutoFocusAction -> {
				val videoStreamer = streamer as? VideoStreamer ?: return
				runAutoFocus(videoStreamer)
			}
			is SetZoomRatioAction -> setZoomRatio(event.ratio)
			is StepZoomAction -> {
				val zoomIn = event.zoomIn
				// Zoom steps are ignored while busy or before capture has started.
				if (!uiState.value.isBusy && captureState == LifecycleState.STARTED) {
					val videoStreamer = streamer as? VideoStreamer ?: return
					val key = Keys.cameraKey(videoStreamer.cameraId(), videoStreamer.captureMode())
					val steps = zoomSteps[key]
					// A missing or empty step list leaves the zoom unchanged.
					if (steps == null || steps.isEmpty()) return
					// The stored index is clamped, so a list shorter than the last one used cannot
					// be indexed out of range.
					var index = cameraState.value.zoomIndex.coerceIn(steps.indices)
					// Skip over neighbouring steps with the same zoom value
					if (zoomIn) {
						val last = steps.indices.last
						var target = index
						while (index < last) {
							val current = steps[index]
							index++
							if (current != steps[index]) {
								break
							}
							target++
						}
						index = target
					} else {
						// Example: with steps [10, 10, 20, 20, 30] and index 3, target ends at 2,
						// the first 20, so the step below lands on index 1 (10).
						if (index > 0) {
							var target = index
							while (steps[index] == steps[index - 1]) {
								target--
								if (index == 1) {
									break
								}
								index--
							}
							index = target
						}
					}
					// The move is one past the run of equal values, so each press changes the zoom
					// value and not just the index.
					setZoomIndex(if (zoomIn) index + 1 else index - 1)
				}
			}
			is SetZoomIndexAction -> setZoomIndex(event.index)
			is RefreshSourcesAction -> refreshSources()
			is SetGainAction -> setGain(event.gain)
			is UpdatePreferenceAction -> updatePreference(event.value)
			is ToggleConnectionAction -> {
				val connectionId = event.connectionId
				val enabled = event.enabled
				// Connection toggles are ignored unless connections have started.
				if (connectionState != LifecycleState.STARTED) return
				streamer?.connections?.setEnabled(connectionId, enabled)
			}
			is ShowCameraInfoAction -> {
				if (!uiState.value.isBusy && captureState == LifecycleState.STARTED) {
					val videoStreamer = streamer as? VideoStreamer
					if (videoStreamer != null) {
						CameraInfo.show(this, preferenceStore(), videoStreamer)
					}
				}
			}
			is ToggleLayerAction -> {
				val layerId = event.layerId
				val mode = uiState.value.layerMode
				// If the current mode has no layer set, the toggle is ignored and nothing is
				// reapplied.
				val layers = layersByMode[mode]
				if (layers != null) {
					// Changes are mirrored between the MAIN and MUTED modes
					if (layers.contains(layerId)) {
						layers.remove(layerId)
						// Only ordinals 0 and 3 are mirrored. In any other mode the change stays
						// local to that mode.
						when (uiState.value.layerMode.ordinal) {
							0 -> layersByMode[ModeCategory.MUTED]?.remove(layerId)
							3 -> layersByMode[ModeCategory.MAIN]?.remove(layerId)
						}
					} else {
						layers.add(layerId)
						when (uiState.value.layerMode.ordinal) {
							0 -> layersByMode[ModeCategory.MUTED]?.add(layerId)
							3 -> layersByMode[ModeCategory.MAIN]?.add(layerId)
						}
					}
					applyLayers(uiState.value.layerMode)
				}
			}
			is ToggleWebLayerAction -> {
				val layerId = event.layerId
				val mode = uiState.value.layerMode
				// As with normal layers, a mode without a set ignores the toggle.
				val layers = webLayersByMode[mode] ?: return
				if (layers.contains(layerId)) {
					layers.remove(layerId)
					when (uiState.value.layerMode.ordinal) {
						0 -> webLayersByMode[ModeCategory.MUTED]?.remove(layerId)
						3 -> webLayersByMode[ModeCategory.MAIN]?.remove(layerId)
					}
					applyWebLayers(uiState.value.layerMode)
				} else {
					// At most 5 web layers, counted also in the mirrored mode
					if (layers.size < 5 &&
							!(uiState.value.layerMode == ModeCategory.MUTED &&
									(webLayersByMode[ModeCategory.MAIN]?.size ?: 0) >= 5) &&
							!(uiState.value.layerMode == ModeCategory.MAIN &&
									(webLayersByMode[ModeCategory.MUTED]?.size ?: 0) >= 5)
					) {
						layers.add(layerId)
						when (uiState.value.layerMode.ordinal) {
							0 -> webLayersByMode[ModeCategory.MUTED]?.add(layerId)
							3 -> webLayersByMode[ModeCategory.MAIN]?.add(layerId)
						}
						applyWebLayers(uiState.value.layerMode)
					} else {
						showMessage(-1, getString(R.string.weblayer_limit, 5L))
					}
				}
			}
			is RemoveLayerAction -> {
				Layers.remove(layerList, event.layerId)
				refreshLayers()
			}
			is DismissNoticeAction -> mutableCameraState.update { it.copy(notice = null) }
			is DismissAlertAction -> mutableUiState.update { it.copy(alertPending = false) }
			is SetShowGridAction -> {
				DisplaySettings.showGrid.save(preferenceStore(), event.enabled)
				mutableUiState.update { it.copy(showGrid = event.enabled) }
			}
			is SetShowHorizonAction -> {
				DisplaySettings.showHorizon.save(preferenceStore(), event.enabled)
				mutableUiState.update { it.copy(showHorizon = event.enabled) }
			}
			is SetShowAudioLevelAction -> {
				DisplaySettings.showAudioLevel.save(preferenceStore(), event.enabled)
				mutableUiState.update { it.copy(showAudioLevel = event.enabled) }
			}
			is SetShowSafeAreaAction -> {
				DisplaySettings.showSafeArea.save(preferenceStore(), event.enabled)
				mutableUiState.update { it.copy(showSafeArea = event.enabled) }
			}
			is SplitRecordingAction -> {
				if (recorder.isRunning()) {
					splitRecording()
				}
			}
			is DismissPromptAction -> mutableUiState.update { it.copy(promptPending = false) }
			is StartRecordingAction -> startRecording()
			is SubmitKeyAction -> {
				// currentKey is lateinit and must be set before this event, or reading it throws.
				// An empty key is not submitted, but the state still becomes SUBMITTED.
				if (currentKey.isNotEmpty()) {
					Logging.logger.info()
					Services.keys.submit(preferenceStore(), currentKey)
				}
				mutableUiState.update { it.copy(submitState = SubmitState.SUBMITTED) }
			}
			is StopRecordingAction -> {
				// The job is cancelled before the recorder is stopped. The UI flag is then read
				// back from the recorder instead of being assumed false.
				recordingJob?.cancel(null)
				recordingJob = null
				updateRecordingState(false)
				if (recorder.isRunning()) {
					recorder.stop()
				}
				mutableUiState.update { it.copy(recorderRunning = recorder.isRunning()) }
			}
			else -> throw UnsupportedOperationException()
		}
	}
}
