package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnCompleteCollector extends oi5 {
    public final oi5 delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnCompleteCollector(oi5 delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }
    @Override
    public final void C(Throwable error) {
        try {
            this.delegate.C(error);
        } finally {
            this.executor.shutdown();
        }
    }
    @Override
    public final void D(op1 event) {
        try {
            this.delegate.D(event);
        } finally {
            this.executor.shutdown();
        }
    }
}
