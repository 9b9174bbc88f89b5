/*
 * Keyed registry of AutoCloseable resources that closes them all together once; after closeAll the
 * store stays closed, and any later insert is closed at once instead of stored. The map and extras
 * are touched only under the holder's lock.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class CloseableStore {
    public final CloseableHolder store = new CloseableHolder();

    public void onCleared() {
    }

    public final void putCloseable(String key, AutoCloseable closeable) {
        if (this.store.closed) {
            // The store is already closed, so the new resource is closed immediately and not kept.
            CloseableHolder.closeQuietly(closeable);
            return;
        }

        AutoCloseable previous;
        synchronized (this.store.lock) {
            previous = (AutoCloseable) this.store.map.put(key, closeable);
        }
        // A replaced value is closed outside the lock, after the swap.
        CloseableHolder.closeQuietly(previous);
    }

    public final void closeAll() {
        if (!this.store.closed) {
            this.store.closed = true;
            synchronized (this.store.lock) {
                for (AutoCloseable closeable : (Collection<AutoCloseable>) this.store.map.values()) {
                    CloseableHolder.closeQuietly(closeable);
                }

                Iterator iterator = this.store.extras.iterator();
                while (iterator.hasNext()) {
                    CloseableHolder.closeQuietly((AutoCloseable) iterator.next());
                }
                // Only extras are cleared; map entries stay in place after being closed.
                this.store.extras.clear();
            }
        }
        // Runs on every closeAll call, even when the store was already closed.
        onCleared();
    }

    public final AutoCloseable getCloseable(String key) {
        synchronized (this.store.lock) {
            AutoCloseable closeable = (AutoCloseable) this.store.map.get(key);
            return closeable;
        }
    }
}
