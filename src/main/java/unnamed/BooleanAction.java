// VideoFilterViewModel action carrying a flag: on true the selected filters are deleted.
package unnamed;

public final class BooleanAction implements VideoFilterAction {
    public final boolean on;

    public BooleanAction(boolean on) {
        this.on = on;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof BooleanAction && this.on == ((BooleanAction) other).on);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.on);
    }

    @Override
    public final String toString() {
        return "BooleanAction(on=" + this.on + ")";
    }
}
