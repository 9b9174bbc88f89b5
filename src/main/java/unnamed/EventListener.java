// A talkback connection as ConnectionManager2 keeps it by id: it takes the events queued for it (sequence requests
// and cancelled sequence ids), finds its streams and is told when it is removed.
package unnamed;

import java.util.Collection;
import java.util.List;

public interface EventListener {
    /** Sequence requests queued for this connection since the last flush. */
    void onEvents(List<ConnectionEvent> events);

    /** Ids of sequences cancelled since the last flush. */
    void onEventBatch(List ids);

    void onClose();

    /** The stream with this id, or null. */
    MediaStream getStreamById(int id);

    Collection getStreams();
}
