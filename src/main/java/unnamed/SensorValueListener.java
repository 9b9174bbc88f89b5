// A receiver of sensor samples (timestamp in ns, values as the sensor gives them), as SensorAxisRemapper takes them.
package unnamed;

public interface SensorValueListener {
    void onSensorChanged(long timestamp, float[] values);
}
