/*
 * Delivers one outcome to a snapshot of InitCallback objects: run calls onFailed on every callback
 * when kind is 1 and onInitialized on every callback for any other kind, in list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunner implements Runnable {
    public final ArrayList callbacks;
    public final byte kind;

    public CallbackRunner(List initCallbacks, int kind, Throwable error) {
        super();
        AnimationUtils3.requireNonNull(initCallbacks, "initCallbacks cannot be null");
        // Copied so that later changes to the caller's list do not change which callbacks run
        // notifies.
        this.callbacks = new ArrayList<>(initCallbacks);
        this.kind = (byte) kind;
    }

    @Override
    public final void run() {
        ArrayList callbacks = this.callbacks;
        int size = callbacks.size();
        byte kind = this.kind;
        int i = 0;
        if (kind != 1) {
            for (; i < size; i++) {
                ((InitCallback) callbacks.get(i)).onInitialized();
            }
        } else {
            for (; i < size; i++) {
                ((InitCallback) callbacks.get(i)).onFailed();
            }
        }
    }
}
