/*
 * Process-wide singleton pairing a Mutex2 with a mutable int counter.
 */
package unnamed;

public final class SharedState {
    public static final SharedState INSTANCE = new SharedState();

    public final Mutex2 lock = new Mutex2();

    public int counter = 0;
}
