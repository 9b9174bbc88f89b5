package unnamed;

/**
 * A fixed-capacity LIFO stack of reusable objects: acquire pops the most recently released item,
 * and release pushes one unless the array is full.
 */
public class ObjectPool {
    public final Object[] items;
    public int size;

    public ObjectPool() {
        this(256);
    }

    public ObjectPool(int maxSize) {
        super();
        // A capacity of zero or less is reported, and then throw null raises a
        // NullPointerException.
        if (maxSize <= 0) {
            ErrorReporter.fail("The max pool size must be > 0");
            throw null;
        }

        Object[] items = new Object[maxSize];
        this.items = items;
    }

    /**
     * Returns null when the pool is empty. The popped slot is cleared so the pool no longer
     * references a handed-out object.
     */
    public Object acquire() {
        if (this.size > 0) {
            int i = this.size - 1;
            Object instance = this.items[i];
            instance.getClass();
            this.items[i] = null;
            --this.size;
            return instance;
        }
        return null;
    }

    /**
     * When the pool is full, the object is silently dropped. Nothing stops the same object from
     * being stored twice.
     */
    public void release(Object instance) {
        if (this.size < this.items.length) {
            this.items[this.size] = instance;
            this.size++;
        }
    }

    /**
     * Scans the live slots by identity before pushing, so the cost is linear in size. It returns
     * false both for a duplicate and for a full pool.
     */
    public boolean releaseIfAbsent(Object instance) {
        for (int i = 0; i < this.size; i++) {
            if (this.items[i] == instance) {
                ErrorReporter.warn("Already in the pool!");
                return false;
            }
        }
        if (this.size < this.items.length) {
            this.items[this.size] = instance;
            this.size++;
            return true;
        }
        return false;
    }
}
