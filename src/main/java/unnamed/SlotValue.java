// A value record held by a ValueSlot (the copy of Compose's snapshot StateRecord); ValueSlot only passes it on.
package unnamed;

public abstract class SlotValue {
}
