// Reflection holder of the Compose snapshot system's global apply-observer list (private in SnapshotKt) and its
// lock, for the code that copies Snapshot.registerApplyObserver's disposal.
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;

import java.lang.reflect.Field;
import java.util.List;

public final class SnapshotNames {
    private SnapshotNames() {
    }

    /** The lock that guards the global snapshot state. */
    public static Object lock() {
        return SnapshotKt.getLock();
    }

    /** The registered apply observers. */
    public static List applyObservers() {
        try {
            return (List) applyObserversField().get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Replaces the registered apply observers (call under lock()). */
    public static void setApplyObservers(List observers) {
        try {
            applyObserversField().set(null, observers);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field applyObserversField() throws NoSuchFieldException {
        Field field = SnapshotKt.class.getDeclaredField("applyObservers");
        field.setAccessible(true);
        return field;
    }
}
