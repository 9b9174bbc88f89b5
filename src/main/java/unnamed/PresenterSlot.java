// Inferred from TaggedCallback (tag 7, its only user): a slot holding the waiter (Presenter) of a suspended call;
// when the watched job ends with an error, the waiter gets the error once and the slot is cleared.
package unnamed;

public final class PresenterSlot {
    /** The waiter still to be told, or null once told. */
    public Presenter presenter;
}
