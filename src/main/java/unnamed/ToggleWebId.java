/*
 * Stream event that carries a long id. Two events are equal when their ids match; the hash is the
 * id's own hash, and the event prints as ToggleWeb(id=…).
 */
package unnamed;

public final class ToggleWebId extends StreamEvent {
    public final long id;

    public ToggleWebId(long j) {
        this.id = j;
    }

    @Override
    public final boolean equals(Object obj3) {
        if (this == obj3) {
            return true;
        }
        if (!(obj3 instanceof ToggleWebId)) {
            return false;
        }
        return this.id == ((ToggleWebId) obj3).id;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return JsonUtils.joinWithLong("ToggleWeb(id=", this.id, ")");
    }
}
