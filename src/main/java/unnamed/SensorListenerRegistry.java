// The shared registry sensor stages (SensorAxisRemapper) register with: each SensorValueListener is wrapped in a
// platform SensorEventListener and handed on to SensorHub, the registry the streamer screen's inclinometer uses
// (gravity sensor, or the accelerometer where there is none, at the UI rate).
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.HashMap;

public final class SensorListenerRegistry {
    public static SensorListenerRegistry instance;
    public final byte kind;
    private final HashMap<SensorValueListener, SensorEventListener> adapters = new HashMap<>();

    public SensorListenerRegistry(byte kind) {
        this.kind = kind;
    }

    private static SensorHub hub() {
        SensorHub hub = SensorHub.getInstance();
        if (hub == null) {
            hub = new SensorHub(0);
            SensorHub.setInstance(hub);
        }
        return hub;
    }

    public void register(SensorManager sensorManager, final SensorValueListener listener) {
        if (adapters.containsKey(listener)) {
            return;
        }
        SensorEventListener adapter = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                listener.onSensorChanged(event.timestamp, event.values);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        adapters.put(listener, adapter);
        hub().register(sensorManager, adapter);
    }

    public void unregister(SensorManager sensorManager, SensorValueListener listener) {
        SensorEventListener adapter = adapters.remove(listener);
        if (adapter != null) {
            hub().unregister(sensorManager, adapter);
        }
    }
}
