// A mutable int cell (Compose's IntRef), e.g. the derived-state nesting level a thread keeps.
package unnamed;

public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
