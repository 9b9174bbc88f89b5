/*
 * Event value carrying a Connection and a long timestamp, equal only when both match.
 */
package unnamed;

import com.dorsara.streamer.entity.Connection;

public final class OnCreateConnection extends UiAndUriUtils {
    public final Connection connection;
    public final long timestamp;

    public OnCreateConnection(Connection connection, long timestamp) {
        this.connection = connection;
        this.timestamp = timestamp;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCreateConnection)) return false;
        OnCreateConnection that = (OnCreateConnection) other;
        // connection must be non-null here, since equals is called on it directly.
        if (!this.connection.equals(that.connection)) return false;
        if (this.timestamp != that.timestamp) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        int hashCode = this.connection.hashCode();
        // The connection hash times 31 plus the timestamp's hash. For example, a connection hash
        // of 2 and timestamp 5 give 2·31 + 5 = 67.
        return Long.hashCode(this.timestamp) + (hashCode * 31);
    }
    @Override
    public final String toString() {
        return "OnCreateConnection(connection=" + this.connection + ", timestamp=" + this.timestamp + ")";
    }
}
