// The USB permission answer for UvcService: a granted camera is opened on the service's lifecycle scope.
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.dorsara.streamer.UvcService
import kotlinx.coroutines.launch

/**
 * Each receiver is bound to the one service it opens cameras for.
 */
class UsbPermissionReceiver(private val service: UvcService) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (intent.action != "com.dorsara.streamer.USB_PERMISSION") {
            return
        }
        // Android 13 and later read the device with the class-checked getParcelableExtra; older
        // releases fall back to the deprecated untyped call.
        val device: UsbDevice? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(UsbManager.EXTRA_DEVICE, UsbDevice::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
        }
        // A refused permission leaves the camera closed.
        if (device == null || !intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
            LoggerHolder.logDebug()
            return
        }
        // The open runs on the service's lifecycle scope, so it is cancelled if the service is
        // destroyed before it finishes; onReceive itself returns at once.
        service.lifecycleScope.launch { service.openCamera(device) }
    }
}
