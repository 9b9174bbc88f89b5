// Compose's content-capture manager of a compose view (AndroidContentCaptureManager) as its posted change check
// (TaskRunnable kind 3) uses it. The manager's private state is reached through ComposeNames; the fields here are
// read from it again by isEnabled() (and the event time by currentNodes()), which the check calls first.
package unnamed;

import androidx.collection.IntObjectMap;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.semantics.SemanticsNode;

import java.util.List;

public final class ContentCaptureTracker {
    public final AndroidContentCaptureManager manager;
    public final ComposeOwnerView view;
    /** Ids of the nodes known at the last check (the manager's previous semantics nodes). */
    public IntHashSet knownNodeIds;
    /** The semantics tree as copied at the last check. */
    public Object previousSnapshot;
    /** When the current semantics nodes were taken. */
    public long eventTimestamp;
    public final Events pendingEvents = new Events();
    public final Signal eventChannel = new Signal();
    public boolean checkingForChanges;

    public ContentCaptureTracker(AndroidContentCaptureManager manager) {
        this.manager = manager;
        this.view = new ComposeOwnerView((androidx.compose.ui.node.Owner) ComposeNames.get(manager, "view"));
    }

    public boolean isEnabled() {
        IntObjectMap<?> previous = (IntObjectMap<?>) ComposeNames.get(manager, "previousSemanticsNodes");
        knownNodeIds = IntHashSet.keysOf(previous);
        previousSnapshot = ComposeNames.get(manager, "previousSemanticsRoot");
        eventTimestamp = (Long) ComposeNames.get(manager, "currentSemanticsNodesSnapshotTimestampMillis");
        return manager.isEnabled$ui_release();
    }

    /** The semantics nodes now shown (taken again when invalidated). */
    public IntObjectMap currentNodes() {
        IntObjectMap nodes = manager.getCurrentSemanticsNodes$ui_release();
        eventTimestamp = (Long) ComposeNames.get(manager, "currentSemanticsNodesSnapshotTimestampMillis");
        return nodes;
    }

    public void sendAppearEvents(SemanticsNode node, Object previous) {
        ComposeNames.call(manager, "sendContentCaptureAppearEvents", node, previous);
    }

    public void updateBuffers(IntObjectMap nodes) {
        ComposeNames.call(manager, "checkForContentCapturePropertyChanges", nodes);
    }

    /** Copies the semantics tree for the next check; the check is then done, so a new one may be posted. */
    public void updateSnapshot() {
        ComposeNames.call(manager, "updateSemanticsCopy");
        ComposeNames.set(manager, "checkingForSemanticsChanges", false);
    }

    /** The manager's buffered events, to be sent by its event loop. */
    public final class Events {
        @SuppressWarnings("unchecked")
        public boolean add(CaptureEvent event) {
            return ((List<Object>) ComposeNames.get(manager, "bufferedEvents")).add(event.served());
        }
    }

    /** The manager's channel that wakes its event loop. */
    public final class Signal {
        public void trySend(Object value) {
            Object channel = ComposeNames.get(manager, "boundsUpdateChannel");
            try {
                kotlinx.coroutines.channels.SendChannel.class.getMethod("trySend-JP2dKIU", Object.class).invoke(channel, value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
