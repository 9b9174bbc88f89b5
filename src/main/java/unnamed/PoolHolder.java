/*
 * Holds one shared ObjectPool, built with argument 128 when the class loads.
 */
package unnamed;

public abstract class PoolHolder {
    public static final ObjectPool pool = new ObjectPool(128);
}
