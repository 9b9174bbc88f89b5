/*
 * Keeps two lists that close() releases together. Arbitrary resources in closeables are released
 * according to their type, and Closeable2 listeners in listeners also follow the registry's
 * enabled flag through setEnabled. Resources are released before listeners, each in list order,
 * and each list is cleared once all its entries have been handled.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class CloseableRegistry {
    public final ArrayList listeners;
    public boolean enabled;
    /**
     * A copy-on-write list, so the iteration in close works on a snapshot that concurrent
     * additions do not disturb.
     */
    public final CopyOnWriteArrayList closeables;

    public byte kind;
    public Object owner;

    /**
     * Sets only the enabled flag; kind and owner keep their defaults unless one of the other
     * constructors fills them.
     */
    public CloseableRegistry(boolean z) {
        this.listeners = new ArrayList();
        this.enabled = z;
        this.closeables = new CopyOnWriteArrayList();
    }

    private final void reset() {
    }

    private final void attach(BackEventData backEventData) {
    }

    private final void detach(BackEventData backEventData) {
    }

    public final void handleBack() {
    }

    public final void handleBackEvent(BackEventData backEventData) {
    }

    public final void handleBackUpdate(BackEventData backEventData) {
    }

    public final void close() {
        try {
            CopyOnWriteArrayList copyOnWriteArrayList = this.closeables;
            Iterator it = copyOnWriteArrayList.iterator();
            it.getClass();
            while (it.hasNext()) {
                // Each entry is dispatched by its runtime type to the matching release call.
                Object autoCloseable = it.next();
                if (autoCloseable instanceof AutoCloseable) {
                    ((AutoCloseable) autoCloseable).close();
                } else if (autoCloseable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) autoCloseable;
                    // The shared common pool is left running.
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean isTerminated = executorService.isTerminated();
                        if (!isTerminated) {
                            executorService.shutdown();
                            boolean z2 = false;
                            // Waits in one-day slices until termination is seen. The first
                            // interrupt escalates to shutdownNow and later ones are absorbed. The
                            // interrupt status is restored afterwards so callers still see it.
                            while (true) {
                                if (isTerminated) {
                                    break;
                                }
                                try {
                                    isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException unused) {
                                    if (!z2) {
                                        executorService.shutdownNow();
                                        z2 = true;
                                    }
                                }
                            }
                            if (z2) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else if (autoCloseable instanceof TypedArray) {
                    ((TypedArray) autoCloseable).recycle();
                } else if (autoCloseable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) autoCloseable).release();
                } else if (autoCloseable instanceof MediaDrm) {
                    ((MediaDrm) autoCloseable).release();
                } else {
                    // An entry of any other type ends close here, skipping later entries, the
                    // clear and the listener pass.
                    ThrowUtils.throwIllegalArgument();
                    return;
                }
            }
            copyOnWriteArrayList.clear();
            ArrayList arrayList = this.listeners;
            int size = arrayList.size();
            // Listeners are closed by index only after every resource, then removed.
            for (int i = 0; i < size; i++) {
                ((Closeable2) arrayList.get(i)).close();
            }
            arrayList.clear();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Each listener ends up enabled only if both the registry and its own enabled flag are true.
     * Disabling the registry turns them all off, and re-enabling it restores each listener to its
     * own flag.
     */
    public final void setEnabled(boolean z) {
        this.enabled = z;
        ArrayList arrayList = this.listeners;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Closeable2 closeable2 = (Closeable2) arrayList.get(i);
            closeable2.setEnabled(closeable2.enabled && z);
        }
    }

    /**
     * Starts disabled and records the given kind and owner.
     */
    public CloseableRegistry(Object obj, byte b) {
        this(false);
        this.kind = b;
        this.owner = obj;
    }

    /**
     * Starts enabled, with kind fixed at 2.
     */
    public CloseableRegistry(Holder holder) {
        this(true);
        this.kind = (byte) 2;
        this.owner = holder;
    }

    // rethrows checked exceptions from close() without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
