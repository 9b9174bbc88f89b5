// Part of the stand-in for ObjectBox's native core (see CoreStore): a transaction's native calls.
package objectboxcore;

import io.objectbox.Transaction;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps transaction state in CoreStore's in-JVM Tx object rather than in ObjectBox's native
 * library; nativeDestroy finishes the transaction before it frees the handle.
 */
@Implements(value = Transaction.class, isInAndroidSdk = false)
public class ShadowTransaction {
    private static CoreStore.Tx tx(long handle) {
        return CoreStore.get(handle);
    }

    @Implementation
    protected int[] nativeCommit(long transaction) {
        return tx(transaction).commit();
    }

    @Implementation
    protected void nativeAbort(long transaction) {
        tx(transaction).finish();
    }

    @Implementation
    protected void nativeDestroy(long transaction) {
        tx(transaction).finish();
        CoreStore.release(transaction);
    }

    @Implementation
    protected void nativeRecycle(long transaction) {
        tx(transaction).recycle();
    }

    @Implementation
    protected void nativeRenew(long transaction) {
        tx(transaction).renew();
    }

    @Implementation
    protected long nativeCreateCursor(long transaction, String entityName, Class<?> entityClass) {
        return CoreStore.createCursor(transaction, entityName);
    }

    @Implementation
    protected boolean nativeIsActive(long transaction) {
        return tx(transaction).active;
    }

    @Implementation
    protected boolean nativeIsOwnerThread(long transaction) {
        return tx(transaction).owner == Thread.currentThread();
    }

    @Implementation
    protected boolean nativeIsRecycled(long transaction) {
        return tx(transaction).recycled;
    }

    @Implementation
    protected boolean nativeIsReadOnly(long transaction) {
        return !tx(transaction).write;
    }
}
