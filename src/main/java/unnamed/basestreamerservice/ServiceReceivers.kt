// Broadcast receivers and the media-scanner callback that BaseStreamerService registers: the Bluetooth SCO link, the charger, and finished recordings.
package unnamed.basestreamerservice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.net.Uri
import unnamed.BaseStreamerService
import unnamed.StatusUpdateContinuation

/**
 * Kind 0: the SCO receiver of selectAudioDevice and of the streamer's build (below API 31). The build leaves the audio
 * capture to it: the capture starts once the SCO link reports connected, or without Bluetooth once it ends or fails.
 * Once connected, audio switches to the Bluetooth device waiting in btDevice, else to the first Bluetooth input
 * (AudioRouteCoroutine kind 5, with its toast). Kind 1: the charger receiver of registerPowerMonitors; plugging or
 * unplugging rereads the battery state.
 */
class ServiceReceiver(private val service: BaseStreamerService, private val kind: Byte) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 0.toByte()) {
            // The state the link had before this start (the sticky one a registration gets first) is not its answer.
            val state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)
            if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED != intent.action || isInitialStickyBroadcast ||
                state == AudioManager.SCO_AUDIO_STATE_CONNECTING) {
                return
            }
            val streamer = service.streamer ?: return
            if (service.audioCaptureState != unnamed.EncoderState.STARTED) {
                val start: suspend () -> Unit = { service.setListeners(streamer) }
                @Suppress("UNCHECKED_CAST")
                service.enqueue(start as Function1<Any?, Any?>)
            }
            if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                service.enqueue(unnamed.AudioRouteCoroutine(service, null, 5))
            }
        } else {
            service.checkBattery()
        }
    }
}

/** The receivers under the short name BaseStreamerService.kt uses. */
typealias z44 = ServiceReceiver

/** Called when the media scanner has taken a finished recording; the file's content uri is reported like a SAF one. */
class ScanReporter(private val service: BaseStreamerService) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        if (uri != null) {
            service.enqueue(StatusUpdateContinuation(service, uri, null, 0.toByte()))
        }
    }
}

/** The scan callback under the short name BaseStreamerService.kt uses. */
typealias i44 = ScanReporter

/** The activity bound to the service, and the same activity when it is finished. */
typealias aj4 = androidx.lifecycle.LifecycleOwner
typealias h4 = android.app.Activity
