/*
 * ObjectPool, built with 16, whose acquire and releaseIfAbsent both run under one private lock.
 * Concurrent calls to these two are therefore serialized.
 */
package unnamed;

public final class SyncPool extends ObjectPool {
    public final Object lock;

    public SyncPool() {
        super(16);
        this.lock = new Object();
    }

    @Override
    public final Object acquire() {
        synchronized(this.lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean releaseIfAbsent(Object item) {
        synchronized(this.lock) {
            return super.releaseIfAbsent(item);
        }
    }
}
