// Base of a sensor stage (SensorAxisRemapper): it registers itself for samples with a SensorManager and passes each
// sample it makes on to its listeners through emitValues.
package unnamed;

import android.hardware.SensorManager;

import java.util.ArrayList;

public abstract class SensorDataSource {
    public final byte kind;
    /** Receivers of the samples this source emits (inferred: emitValues hands each sample on to them). */
    public final ArrayList<SensorValueListener> listeners = new ArrayList<>();

    public SensorDataSource(byte kind) {
        this.kind = kind;
    }

    public abstract void reset();

    public abstract void register(SensorManager sensorManager);

    public abstract void unregister(SensorManager sensorManager);

    /** Passes one sample to every listener, in the order they were added. */
    public final void emitValues(long timestamp, float[] values) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onSensorChanged(timestamp, values);
        }
    }
}
