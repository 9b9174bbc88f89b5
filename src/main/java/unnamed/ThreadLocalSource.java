/*
 * Supplies a per-thread value chosen by a kind byte. Kind 0 builds a frame-scheduling scope bound
 * to the calling thread's Looper and Choreographer, and any other kind gives each thread its own
 * Random.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;

public final class ThreadLocalSource extends ThreadLocal {
    public final byte type;

    public ThreadLocalSource(byte b) {
        this.type = b;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.type) {
            case 0:
                Object obj = FrameExecutor.mainDispatcher;
                Choreographer choreographer = Choreographer.getInstance();
                Looper myLooper = Looper.myLooper();
                if (myLooper != null) {
                    // The handler is created on this thread's Looper, so frame work posted through
                    // it runs on the thread that first called get().
                    Handler handler = AsyncHandlers.createAsyncHandler(myLooper);
                    FrameExecutor frameExecutor = new FrameExecutor(choreographer, handler);
                    return Ops.createLooperScope(frameExecutor, frameExecutor.frameCallback);
                }
                // Without a Looper, the error is reported and null becomes this thread's stored
                // value. ThreadLocal does not call initialValue again for that thread.
                ErrorReporter.report("no Looper on this thread");
                return null;
            default:
                return new Random();
        }
    }
}
