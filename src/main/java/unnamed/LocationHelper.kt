// Whether the device's location services are on (the quick settings disable GPS text layers while they are off).
package unnamed

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

object LocationHelper {
    @JvmStatic
    fun isEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }
}
