// Base of the futures' atomic field helpers, as AbstractResolvableFuture.AtomicHelper (package-private in concurrent-futures, so not reachable from here); F is the future, L its listener node, W its waiter node.
package unnamed;

public abstract class AtomicHelper<F, L, W> {

    public abstract boolean casState(F future, L expected);

    public abstract boolean casResult(F future, Object expected, Object update);

    public abstract boolean casNode(F future, W expected, W update);

    public abstract void lazySetNext(W waiter, W next);

    public abstract void lazySetThread(W waiter, Thread thread);
}
