// Initializers that the shrunk build merged into one Function0 with a kind byte; kind 11 makes the main thread's UI dispatcher context (Compose's AndroidUiDispatcher.Main).
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.core.os.HandlerCompat;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class CaseSupplier implements Function0<Object> {
    public final byte kind;

    public CaseSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default: {
                // The main thread's Choreographer: read directly on the main thread, else fetched on it.
                Choreographer choreographer;
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    try {
                        choreographer = (Choreographer) BuildersKt.runBlocking(Dispatchers.getMain(),
                                (scope, continuation) -> Choreographer.getInstance());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        throw new IllegalStateException(e);
                    }
                }
                Handler handler = HandlerCompat.createAsync(Looper.getMainLooper());
                FrameExecutor executor = new FrameExecutor(choreographer, handler);
                return Ops.createLooperScope(executor, executor.frameCallback);
            }
        }
    }
}
