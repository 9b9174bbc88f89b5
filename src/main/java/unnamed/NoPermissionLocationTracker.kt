// The location source used while the app holds no location permission: only the compass (accelerometer and
// magnetometer) runs, so the heading is known but no position.
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.dorsara.streamer.StreamerService

class NoPermissionLocationTracker(streamer: StreamerService) : GeoPlaceTracker(streamer) {
    override fun start() {
        startCompass()
    }

    override fun stop() {
        stopCompass()
    }
}

/** Registers the compass sensors (accelerometer and magnetometer); the heading follows the device from then on. */
fun GeoPlaceTracker.startCompass() {
    val manager = streamer.getSystemService(Context.SENSOR_SERVICE) as SensorManager? ?: return
    sensorManager = manager
    accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    magnetometer = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    accelerometer?.let { manager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    magnetometer?.let { manager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
}

fun GeoPlaceTracker.stopCompass() {
    sensorManager?.unregisterListener(this)
    sensorManager = null
}

/** The location source that previews without a position (no location permission). */
typealias PreviewDataSource = NoPermissionLocationTracker
