/*
 * Read-write slot for a SlotValue. Its default combine returns null unless an implementation
 * overrides it.
 */
package unnamed;

public interface ValueSlot {

    default SlotValue combine(SlotValue a, SlotValue b, SlotValue sign) {
        return null;
    }

    SlotValue getValue();
    void setValue(SlotValue v);
}
