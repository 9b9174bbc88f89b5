package unnamed;

import kotlinx.coroutines.sync.MutexImpl;

// The mutex that a MutationQueue2 holds while a mutation runs: kotlinx.coroutines' Mutex, unlocked at start.

public final class MutexLock extends MutexImpl {
    public MutexLock() {
        super(false);
    }
}
