// A talkback connection as ConnectionManager2 keeps it by id: it takes the events queued for it (sequence requests
// and cancelled sequence ids), finds its streams and is told when it is removed. By default it takes no events and has
// no streams (SrtConnectionState, and Connection2 until its protocol says otherwise).
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public interface EventListener {
    /** Sequence requests queued for this connection since the last flush. */
    default void onEvents(List<ConnectionEvent> events) {
    }

    /** Ids of sequences cancelled since the last flush. */
    default void onEventBatch(List ids) {
    }

    void onClose();

    /** The stream with this id, or null. */
    default MediaStream getStreamById(int id) {
        return null;
    }

    default Collection getStreams() {
        return Collections.emptyList();
    }
}
