// The streamer screen's inclinometer: turns each gravity sample (in screen axes, SensorConfig) into the pitch
// and roll that the attitude view draws.
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.dorsara.streamer.StreamerActivity
import kotlin.math.atan2
import kotlin.math.sqrt

class InclinometerListener(@JvmField val activity: StreamerActivity) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        if (event.values.size < 3) {
            return
        }
        val (x, y, z) = SensorConfig.getInstance().remap(event.values)
        val view = activity.binding.inclinometer
        // Roll: the tilt of the screen's y axis from the vertical; pitch: the tilt of z from the horizontal.
        view.roll = Math.toDegrees(atan2(x.toDouble(), y.toDouble())).toFloat()
        view.degrees = Math.toDegrees(atan2(z.toDouble(), sqrt((x * x + y * y).toDouble()))).toFloat()
        view.invalidate()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
