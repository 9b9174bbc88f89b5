// The shared recorder that ResultReducer kind 13 hands its first argument to (CompositionKeys.r). Nothing else names
// it and no body shows it: inferred from that one use, in its plainest form it keeps the last value it was given.
package unnamed;

public final class qx {
    /** The value last recorded, or null before the first. */
    public volatile Object last;

    public void v(Object value) {
        this.last = value;
    }
}
