// Inferred from TaggedCallback (tag 3, its only user): a holder of a pending value and a pending error, which the
// completion handler of tag 3 clears once the watched job ends.
package unnamed;

public final class PendingHolder {
    /** The value waiting to be handed on, or null. */
    public Object pendingValue;
    /** The error waiting to be handed on, or null. */
    public Object pendingError;
}
