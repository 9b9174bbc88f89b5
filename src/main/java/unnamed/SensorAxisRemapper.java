/*
 * Turns each raw sensor sample into a remapped three-value sample. onSensorChanged picks values by
 * the axis flags, multiplies each by its sign and passes the new array to emitValues. A single
 * shared instance comes from getInstance. register and unregister pass that instance to the shared
 * SensorListenerRegistry, creating the registry on first use.
 */
package unnamed;

import android.hardware.SensorManager;

public final class SensorAxisRemapper extends SensorDataSource implements SensorValueListener {
	public static SensorAxisRemapper instance;
	public int xSign;
	public int ySign;
	public int zSign;
	public boolean signsInitialized;
	public boolean xFromSecondAxis;
	public boolean yFromSecondAxis;
	public byte zAxisIndex;

	/**
	 * The instance is created lazily on the first call. Its defaults are x from index 0, y from
	 * index 1, z from index 2, and signs -1, 1, -1.
	 */
	public static SensorAxisRemapper getInstance() {
		SensorAxisRemapper instance = SensorAxisRemapper.instance;
		if (instance == null) {
			instance = new SensorAxisRemapper((byte) 0);
			instance.signsInitialized = false;
			instance.xFromSecondAxis = false;
			instance.yFromSecondAxis = true;
			instance.zAxisIndex = (byte) 2;
			instance.xSign = -1;
			instance.ySign = 1;
			instance.zSign = -1;
			SensorAxisRemapper.instance = instance;
		}
		return instance;
	}

	@Override
	public final void reset() {
	}

	@Override
	public final void onSensorChanged(long timestamp, float[] values) {
		// The x and y signs are chosen once, from the first sample
		if (!this.signsInitialized) {
			// If the first sample has values[0] = -3.0, xSign becomes 1 and ySign becomes -1. If
			// values[0] is 0.0 or above, they become -1 and 1. zSign is never changed here.
			if (values[0] < 0.0f) {
				this.xSign = 1;
				this.ySign = -1;
			} else {
				this.xSign = -1;
				this.ySign = 1;
			}
			this.signsInitialized = true;
		}
		// values needs at least zAxisIndex + 1 entries. With the defaults and a first sample {-3,
		// 4, 9}, the output is {-3*1, 4*-1, 9*-1} = {-3, -4, -9}.
		emitValues(timestamp, new float[]{values[this.xFromSecondAxis ? 1 : 0] * ((float) this.xSign), values[this.yFromSecondAxis ? 1 : 0] * ((float) this.ySign), values[this.zAxisIndex] * ((float) this.zSign)});
	}

	@Override
	public final void register(SensorManager sensorManager) {
		SensorListenerRegistry registry = SensorListenerRegistry.instance;
		if (registry == null) {
			registry = new SensorListenerRegistry((byte) 0);
			SensorListenerRegistry.instance = registry;
		}
		registry.register(sensorManager, this);
	}

	@Override
	public final void unregister(SensorManager sensorManager) {
		SensorListenerRegistry registry = SensorListenerRegistry.instance;
		if (registry == null) {
			registry = new SensorListenerRegistry((byte) 0);
			SensorListenerRegistry.instance = registry;
		}
		registry.unregister(sensorManager, this);
	}

	public SensorAxisRemapper(byte b) {
		super(b);
	}
}
