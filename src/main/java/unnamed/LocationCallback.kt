// The location source used with a location permission: the compass plus the system's location updates, each fix
// handed to GeoPlaceTracker.onLocation (position, speed, altitude, places).
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.dorsara.streamer.StreamerService

class LocationCallback(streamer: StreamerService) : GeoPlaceTracker(streamer), LocationListener {
    private var locationManager: LocationManager? = null

    @SuppressLint("MissingPermission")
    override fun start() {
        startCompass()
        val manager = streamer.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return
        locationManager = manager
        // Every enabled provider reports; the last known fix is shown until the first update.
        for (provider in manager.getProviders(true)) {
            try {
                manager.getLastKnownLocation(provider)?.let { onLocation(it) }
                manager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0f, this, Looper.getMainLooper())
            } catch (e: SecurityException) {
                // The permission was withdrawn: no position, the compass keeps running.
            }
        }
    }

    override fun stop() {
        locationManager?.removeUpdates(this)
        locationManager = null
        stopCompass()
    }

    override fun onLocationChanged(location: Location) {
        onLocation(location)
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: android.os.Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    companion object {
        const val UPDATE_INTERVAL_MS = 1000L
    }
}
