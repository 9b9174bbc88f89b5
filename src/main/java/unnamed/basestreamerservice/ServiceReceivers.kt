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
 * Kind 0: the SCO receiver of selectAudioDevice (below API 31); once the SCO link reports connected, audio
 * switches to the Bluetooth device waiting in btDevice. Kind 1: the charger receiver of registerPowerMonitors;
 * plugging or unplugging rereads the battery state.
 */
class ServiceReceiver(private val service: BaseStreamerService, private val kind: Byte) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 0.toByte()) {
            if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED == intent.action &&
                intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1) == AudioManager.SCO_AUDIO_STATE_CONNECTED
            ) {
                val streamer = service.streamer ?: return
                // Mode 3 is MODE_IN_COMMUNICATION, as for a device chosen while SCO is already up.
                (service.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode = 3
                streamer.setAudioDevice(service.btDevice)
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
