/*
 * Wraps another callback so the executor is shut down after an event or error reaches it. Each
 * callback forwards to the delegate and calls shutdown in a finally block, so shutdown happens
 * even when the delegate throws. Later calls still forward and repeat shutdown, which has no
 * further effect on a ThreadPoolExecutor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import java.util.concurrent.ThreadPoolExecutor;
import androidx.emoji2.text.MetadataRepo;

public final class ShutdownOnCompleteCollector extends StreamerUtils2 {
    public final StreamerUtils2 delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnCompleteCollector(StreamerUtils2 delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }
    @Override
    public final void onError(Throwable error) {
        try {
            this.delegate.onError(error);
        } finally {
            // Tasks already queued still run after shutdown; only new submissions are refused.
            this.executor.shutdown();
        }
    }
    @Override
    public final void onEvent(MetadataRepo event) {
        try {
            this.delegate.onEvent(event);
        } finally {
            this.executor.shutdown();
        }
    }

    // The emoji loader callback is never used as an activity result contract (the other half of the merged base).
    @Override
    public final Intent createIntent(Context ctx, Object preview) {
        throw new UnsupportedOperationException("not an activity result contract");
    }

    @Override
    public final Object parseResult(Intent data, int requestId) {
        throw new UnsupportedOperationException("not an activity result contract");
    }
}
