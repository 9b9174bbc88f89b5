// The one place the screens register their sensor listeners (kept as a lazily made singleton, so registration
// and removal go through the same instance). A listener gets the gravity sensor, or the accelerometer where
// the device has no gravity sensor, at the UI rate.
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class SensorHub(@JvmField val kind: Int) {
    private val registered = LinkedHashSet<SensorEventListener>()

    fun register(sensorManager: SensorManager, listener: SensorEventListener) {
        if (!registered.add(listener)) {
            return
        }
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
            ?: sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            ?: return
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    fun unregister(sensorManager: SensorManager, listener: SensorEventListener) {
        if (registered.remove(listener)) {
            sensorManager.unregisterListener(listener)
        }
    }

    companion object {
        @JvmStatic
        var instance: SensorHub? = null
    }
}
