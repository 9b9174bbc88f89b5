// The handle DeferredAction kind 3 takes first: its counter of outstanding users; the kind's action runs only while
// it reads zero (inferred from that one caller; nothing else names this class).
package unnamed;

public final class CountedHandle {
    /** How many users hold the handle now. */
    public final Counter counter = new Counter();
}
