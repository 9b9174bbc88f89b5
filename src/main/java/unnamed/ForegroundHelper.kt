// Holder of the service's start in the foreground with a service type, handing on to the served ServiceCompat.
package unnamed

import android.app.Notification
import android.app.Service
import androidx.core.app.ServiceCompat

object ForegroundHelper {
    /** The streaming notification's id, the same one the service starts with when no type is given. */
    private const val NOTIFICATION_ID = 101

    /** [serviceType] is the foreground service type flags; -1 takes the types the manifest declares. */
    fun startForeground(service: Service, notification: Notification, serviceType: Int) {
        ServiceCompat.startForeground(service, NOTIFICATION_ID, notification, serviceType)
    }
}
