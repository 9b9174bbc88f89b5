/*
 * Keeps at most one current mutation in an atomic reference. A new mutation replaces it only if
 * the new priority does not rank below the current one, and the displaced mutation's job is then
 * cancelled.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutationQueue2 {
    public final AtomicReference<MutationEntry> current = new AtomicReference<>(null);
    public final MutexLock mutex = new MutexLock();

    public final void replaceMutation(MutationEntry mutation) {
        while (true) {
            AtomicReference<MutationEntry> current = this.current;
            MutationEntry previous = current.get();
            // A compareTo result below zero means the new priority ranks lower, so the new
            // mutation is refused and the current one keeps running.
            if (previous != null && mutation.priority.compareTo(previous.priority) < 0) {
                CancellationException cancellationException = new CancellationException("Current mutation had a higher priority");
                throw cancellationException;
            }
            do {
                if (current.compareAndSet(previous, mutation)) {
                    if (previous != null) {
                        previous.job.cancel(new MutationInterruptedException("Mutation interrupted", (byte) 0));
                    }
                    return;
                }
            } while (current.get() == previous);
        }
    }
}
