// The lock object that ConnectionManager2 hands to each talkback connection; kind tells the merged marker's uses
// apart and carries no state.
package unnamed;

public final class EmptyMarker {
    public final byte kind;

    public EmptyMarker(byte kind) {
        this.kind = kind;
    }
}
