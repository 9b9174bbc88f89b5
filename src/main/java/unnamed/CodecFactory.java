package unnamed;

import com.dorsara.streamer.entity.ImageLayerConfig;
import com.dorsara.streamer.entity.IncomingConnection;
import com.dorsara.streamer.entity.LarixTuner;
import com.dorsara.streamer.entity.Subscription;
import com.dorsara.streamer.entity.TunerEventCursor;
import com.dorsara.streamer.entity.VideoFilterConfig;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

/**
 * Several small classes merged into one, told apart by kind. The entity kinds: id getters of
 * ImageLayerConfig (6), IncomingConnection (7), LarixTuner (10), Subscription (23) and
 * VideoFilterConfig (25), and the cursor factory of TunerEvent (27).
 */
public final class CodecFactory implements IdGetter, DescriptorType, PlatformHelper {
    public final byte kind;

    public CodecFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public long getId(Object entity) {
        switch (this.kind) {
            case 6:
                return ((ImageLayerConfig) entity).getId();
            case 7:
                return ((IncomingConnection) entity).getId();
            case 10:
                return ((LarixTuner) entity).getId();
            case 23:
                return ((Subscription) entity).getId();
            case 25:
                return ((VideoFilterConfig) entity).getId();
            default:
                throw new IllegalStateException("no id getter for kind " + this.kind);
        }
    }

    @Override
    public Cursor createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        switch (this.kind) {
            case 27:
                return new TunerEventCursor(transaction, cursorHandle, boxStore);
            default:
                throw new IllegalStateException("no cursor factory for kind " + this.kind);
        }
    }

    // Kind 8: the clock used before API 26, read from the system millisecond clock.
    @Override
    public TimeValue currentTime() {
        return TimeValue.fromInstant(java.time.Instant.ofEpochMilli(System.currentTimeMillis()));
    }
}
