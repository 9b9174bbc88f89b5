// Follows the audio communication device (API 31+) while the service routes audio to a Bluetooth device: each change is posted to the main thread and published with the audio info.
package unnamed

import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi

@RequiresApi(31)
class CommunicationDeviceListener(private val service: BaseStreamerService) :
    AudioManager.OnCommunicationDeviceChangedListener {

    /** The main-thread handler the changes are posted to. */
    @JvmField
    val a: Handler = Handler(Looper.getMainLooper())

    private val audioManager = service.getSystemService("audio") as AudioManager

    /** Starts listening; the current device is published at once. */
    fun start() {
        audioManager.addOnCommunicationDeviceChangedListener({ command -> a.post(command) }, this)
        c(audioManager.communicationDevice)
    }

    override fun onCommunicationDeviceChanged(device: AudioDeviceInfo?) {
        c(device)
    }

    /** Publishes the communication device as the device the recording is routed to (null: none). */
    fun c(device: AudioDeviceInfo?) {
        service.routedDevice = device
        service.refreshNotification()
    }

    /** Stops listening. */
    fun b() {
        audioManager.removeOnCommunicationDeviceChangedListener(this)
    }
}
