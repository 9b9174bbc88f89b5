/*
 * Event value carrying one timestamp; equality, hashing and its text form all depend on that
 * timestamp alone.
 */
package unnamed;

public final class ReleaseConnectionsEvent extends UiAndUriUtils {
    public final long timestamp;

    public ReleaseConnectionsEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof ReleaseConnectionsEvent)) {
            return false;
        }

        ReleaseConnectionsEvent other = (ReleaseConnectionsEvent)o;
        return timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.timestamp);
    }

    @Override
    public final String toString() {
        return JsonUtils.joinWithLong("OnReleaseConnections(timestamp=", this.timestamp, ")");
    }

}
