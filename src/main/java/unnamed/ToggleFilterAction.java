// VideoFilterViewModel action: switch the filter with this id on or off (on makes it the only active one).
package unnamed;

public final class ToggleFilterAction extends UiEvent {
    public final long id;

    public ToggleFilterAction(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ToggleFilterAction && this.id == ((ToggleFilterAction) other).id;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return "Toggle(id=" + this.id + ")";
    }
}
