// A holder of pending items and its read offset (DeferredAction kind 0 flushes it: takes the items, resets the offset
// to 0 and hands the items on). Inferred from that one caller: only the members it calls.
package unnamed;

public interface PendingItemsHolder {
    Iterable getItems();

    void setOffset(long offset);
}
