/*
 * A UI event carrying the id of a clicked mark. It compares, hashes and prints by that id alone,
 * so two events with the same id act as the same key.
 */
package unnamed;

public final class MarkClickEvent extends UiEvent {
    public final long id;

    public MarkClickEvent(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MarkClickEvent)) {
            return false;
        } else {
            MarkClickEvent that = (MarkClickEvent) other;
            if (this.id != that.id) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        // JsonUtils.joinWithLong receives the prefix, the id and the closing parenthesis.
        return JsonUtils.joinWithLong("MarkClick(id=", this.id, ")");
    }
}
