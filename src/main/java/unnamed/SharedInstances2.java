/*
 * Holds one SharedInstance, read once at class initialization from SharedInstanceHolder's lazy
 * value.
 */
package unnamed;

public abstract class SharedInstances2 {
	public static final SharedInstance instance;

	static {
		final SharedInstance _computedValue = (SharedInstance) SharedInstanceHolder.lazyInstance.getValue();
		instance = _computedValue;
	}
}
