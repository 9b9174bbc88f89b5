// Reflection holder of the Material internals that the merged runnables copy: the side sheet's settling step.
package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.reflect.Field;

public final class MaterialNames {
    private MaterialNames() {
    }

    /**
     * Runs the side sheet's continue-settling step (its StateSettlingTracker's runnable): the drag helper keeps
     * settling, or a sheet still SETTLING takes its target state.
     */
    public static void continueSettling(SideSheetBehavior<?> behavior) {
        try {
            Field trackerField = SideSheetBehavior.class.getDeclaredField("stateSettlingTracker");
            trackerField.setAccessible(true);
            Object tracker = trackerField.get(behavior);
            Field runnableField = tracker.getClass().getDeclaredField("continueSettlingRunnable");
            runnableField.setAccessible(true);
            ((Runnable) runnableField.get(tracker)).run();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SideSheetBehavior has no settling tracker", e);
        }
    }
}
