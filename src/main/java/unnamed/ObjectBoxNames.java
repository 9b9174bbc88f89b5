// Reflection holder of ObjectBox BoxStore's open-files check (package-private isFileOpenSync and the private
// checker thread), for the copied checker thread's body.
package unnamed;

import io.objectbox.BoxStore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ObjectBoxNames {
    private ObjectBoxNames() {
    }

    /** BoxStore.isFileOpenSync: whether the database file is still open, waiting for it to close. */
    public static boolean isFileOpenSync(String canonicalPath, boolean runFinalization) {
        try {
            Method method = BoxStore.class.getDeclaredMethod("isFileOpenSync", String.class, boolean.class);
            method.setAccessible(true);
            return (Boolean) method.invoke(null, canonicalPath, runFinalization);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clears BoxStore.openFilesCheckerThread once the checker is done. */
    public static void clearCheckerThread() {
        try {
            Field field = BoxStore.class.getDeclaredField("openFilesCheckerThread");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
