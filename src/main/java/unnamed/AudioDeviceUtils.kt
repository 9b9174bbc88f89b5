// Holder of the audio device checks StreamerService calls, handing on to BaseStreamerService's.
package unnamed

import android.media.AudioDeviceInfo

object AudioDeviceUtils {
    /** Bluetooth SCO, A2DP and BLE headset devices. */
    fun isBluetoothDevice(device: AudioDeviceInfo): Boolean = BaseStreamerService.isBluetoothDevice(device)
}
