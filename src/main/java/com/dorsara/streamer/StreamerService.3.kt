package com.dorsara.streamer

import android.hardware.SensorEventListener
import unnamed.ConnectionManager
import unnamed.CoroutineJob
import unnamed.CoroutineUtils
import unnamed.ErrorReporter
import unnamed.SettingsKeys
import unnamed.VideoStreamer

class StreamerService : ConnectionManager(), SensorEventListener {

    var isVideoMirrored = 1

    var cameraId = -1
    var flashMode = "off"
    var audioJob: CoroutineJob? = null
    var audioJob2: CoroutineJob? = null

    var lastUpdateTime = 0L
    var lastRotationTime = 0L

    var gpsFormat = ""

    // Reads the stored settings into the UI state
    suspend fun observeUiState() {
        // Retry until the state is swapped without a concurrent change
        while (true) {
            val current = uiState.value
            val updated = current.copy(
                isAudioMuted = settingsStore().getBoolean(
                    SettingsKeys.audioMuted.key,
                    SettingsKeys.audioMuted.defaultValue,
                ),
                isOverlayVisible = settingsStore().getBoolean(
                    SettingsKeys.overlayVisible.key,
                    SettingsKeys.overlayVisible.defaultValue,
                ),
                isGridVisible = settingsStore().getBoolean(
                    SettingsKeys.gridVisible.key,
                    SettingsKeys.gridVisible.defaultValue,
                ),
                isHorizonVisible = settingsStore().getBoolean(
                    SettingsKeys.horizonVisible.key,
                    SettingsKeys.horizonVisible.defaultValue,
                ),
                visibleIndicators = SettingsKeys.visibleIndicators.read(settingsStore()),
                indicatorLayout = SettingsKeys.indicatorLayout.read(settingsStore()),
            )
            // On a lost swap, all settings are read again.
            if (uiState.compareAndSet(current, updated)) {
                return
            }
        }
    }

    fun releaseStream(isTorchError: Boolean) {
        // -1 means no camera connection is held, so a second call does nothing.
        if (cameraId != -1) {
            streamerHolder?.apply {
                val core = streamer ?: run {
                    ErrorReporter.fail("After release(), the streamer is no longer available")
                    // This return leaves releaseStream itself, so cameraId and flashMode keep
                    // their values when the streamer is gone.
                    return
                }

                // The connection is removed under the core's lock, and release runs only if
                // cameraId was still in the map.
                synchronized(core) {
                    core.connections.remove(cameraId)?.release()
                }
            }

            cameraId = -1
            // A torch error is recorded as "failed" rather than "off".
            flashMode = if (isTorchError) {
                "failed"
            } else {
                "off"
            }
        }
    }

    override suspend fun stop() {
        // Audio jobs are cancelled and streaming is cleared before the base stop runs.
        resetStreamState()
        super.stop()
    }

    fun resetStreamState() {
        audioJob2?.cancel(null)
        // Nulling the job makes a repeated reset skip the cancel.
        audioJob2 = null

        audioJob?.cancel(null)
        audioJob = null

        currentAction = CoroutineUtils.NOTHING
        // Retry until the state is swapped without a concurrent change
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(current, current.copy(isStreaming = false))) {
                break
            }
        }

        (streamerHolder as? VideoStreamer)?.setListener(null)
    }

}
