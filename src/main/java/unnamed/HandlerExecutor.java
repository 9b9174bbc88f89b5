// An Executor that runs its tasks on a Handler's thread, handing on to androidx ExecutorCompat.
package unnamed;

import android.os.Handler;

import androidx.core.os.ExecutorCompat;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Executor executor;
    public final byte kind;

    /** Throws NullPointerException for a null handler; a task posted after the handler's looper quit is rejected. */
    public HandlerExecutor(Handler handler, byte kind) {
        this.executor = ExecutorCompat.create(handler);
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
