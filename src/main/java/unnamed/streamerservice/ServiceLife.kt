// The service's life around its screen and its streamer: the screen's preview surface ends (DetachSurface), a
// streamer is built again after a release (the notification's start/stop action and the power watch come back, the
// screen-capture consent is published), and the onboarding screens the main screen opens once.
package unnamed.streamerservice

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.dorsara.streamer.StreamerService
import com.dorsara.streamer.entity.ImageLayerConfig
import kotlinx.coroutines.flow.update
import unnamed.OptionsImport
import unnamed.StreamerUtils
import unnamed.VideoStreamer
import unnamed.hasLocationPermission

/**
 * Inferred: the screen's preview surface ended (the screen went away). A live streamer goes on: its video drops the
 * display output (the source's startPreview clears it once and releases it on its camera thread, and a later start
 * of the capture finds no display surface); an idle one is released as before. With no screen the idle countdown runs.
 */
suspend fun StreamerService.detachSurface() {
    rendererStarted = false
    closeTalkback()
    val live = streamer
    if (live != null && uiStateFlow.value.streaming) {
        val video = (live as? VideoStreamer)?.videoEncoder
        if (live is VideoStreamer) {
            live.surface = null
        }
        val display = video?.renderTarget
        // the display output the screen gave is dropped, not one that a screen attached since
        video?.handler?.post { if (display != null && video.renderTarget === display) video.startPreview() }
    } else {
        stopService(false, true)
    }
    startIdleTimer()
}

/**
 * Inferred: a streamer was built (startStreaming). After a release it gets back what the release took for good: the
 * notification's start/stop action and the battery, power and thermal watch (registered at the service's start
 * only). The screen's screenCapture is published (refreshCanStart).
 */
suspend fun StreamerService.onStreamerBuilt() {
    if (powerReceiver == null) {
        registerPowerMonitors()
    }
    val builder = notificationBuilder
    val action = notificationAction
    if (builder != null && action != null && builder.mActions.isEmpty()) {
        builder.addAction(action)
        showForegroundNotification()
    }
    refreshCanStart()
}

/**
 * Inferred: the onboarding screens the main screen opens (OnboardingContent's ids): "notifications" while posting
 * notifications is not granted (API 33+), "location" while a GPS text layer is stored and location is not granted.
 */
fun StreamerService.listOnboardingScreens() {
    val screens = ArrayList<String>()
    if (Build.VERSION.SDK_INT >= 33 &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
        screens.add("notifications")
    }
    if (!hasLocationPermission(this) &&
        StreamerUtils.boxStore.boxFor(ImageLayerConfig::class.java).all.any { OptionsImport.isGpsLayer(it) }) {
        screens.add("location")
    }
    uiStateFlow.update { it.copy(onboardingScreens = screens) }
}

/** Inferred: the screen opened the onboarding screens (OnboardingShownEvent): it opens them once. */
fun StreamerService.onboardingShown() {
    uiStateFlow.update { it.copy(onboardingScreens = emptyList()) }
}

/** Inferred: the talkback ends with the screen and with the service; the next screen opens it again (startRenderer). */
fun StreamerService.closeTalkback() {
    connectionCallbacks?.close()
    connectionCallbacks = null
}
