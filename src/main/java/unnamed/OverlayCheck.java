/*
 * Value object identified only by a long id, so two checks with the same id are interchangeable as
 * map keys or set members.
 */
package unnamed;

public final class OverlayCheck extends ActionBase {
    public final long id;

    public OverlayCheck(final long id) {
        super((byte) 21);
        this.id = id;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OverlayCheck)) {
            return false;
        } else {
            OverlayCheck check = (OverlayCheck) other;
            // Equality compares id alone, matching hashCode below so equal checks hash alike.
            return this.id == check.id;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.id);
    }

    @Override
    public String toString() {
        return StringHelpers.concat("OverlayCheck(id=", this.id, ")");
    }
}
