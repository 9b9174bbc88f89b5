// Holder of the snapshot calls the code makes under a project name, handing on to the served Compose Snapshot.
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

public final class Snapshots {
    private Snapshots() {
    }

    /** The snapshot of the calling thread (Snapshot.current). */
    public static Snapshot current() {
        return Snapshot.Companion.getCurrent();
    }
}
