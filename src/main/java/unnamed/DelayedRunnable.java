// Retry posted on the talkback controller's handler: kind 0 after the connection dropped, kind 1 after the
// player stopped for lack of data; both open the talkback connection again while it is running.
package unnamed;

public final class DelayedRunnable implements Runnable {
    public final ConnectionCallbacks callbacks;
    public final byte kind;

    public DelayedRunnable(ConnectionCallbacks callbacks, byte kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.callbacks.state == -1) {
            return;
        }
        if (this.kind == 1 && this.callbacks.manager != null && this.callbacks.connectionId >= 0) {
            this.callbacks.manager.removeConnection(this.callbacks.connectionId);
        }
        this.callbacks.connect();
    }
}
