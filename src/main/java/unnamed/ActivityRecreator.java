// Reflection holder of androidx.core's ActivityRecreator (package-private): the platform handles it found for
// recreating an activity below API 28, read from the served class, under the names the copied recreate code uses.
package unnamed;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreator {
    private static final String SERVED = "androidx.core.app.ActivityRecreator";

    public static final Handler mainHandler = (Handler) served("mainHandler");
    /** ActivityThread.requestRelaunchActivity (API 26 and 27 only). */
    public static final Method relaunchMethod = (Method) served("requestRelaunchActivityMethod");
    /** ActivityThread.performStopActivity(IBinder, boolean, String). */
    public static final Method performStopMethod = (Method) served("performStopActivity3ParamsMethod");
    /** ActivityThread.performStopActivity(IBinder, boolean). */
    public static final Method performStopLegacyMethod = (Method) served("performStopActivity2ParamsMethod");
    /** Activity.mToken. */
    public static final Field tokenField = (Field) served("tokenField");
    /** Activity.mMainThread. */
    public static final Field mainThreadField = (Field) served("mainThreadField");

    private ActivityRecreator() {
    }

    private static Object served(String name) {
        try {
            Field field = Class.forName(SERVED).getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** androidx.core's lifecycle watcher of an activity being recreated (ActivityRecreator.LifecycleCheckCallbacks). */
    static Object newLifecycleCheck(android.app.Activity activity) {
        try {
            java.lang.reflect.Constructor<?> constructor =
                    Class.forName(SERVED + "$LifecycleCheckCallbacks").getDeclaredConstructor(android.app.Activity.class);
            constructor.setAccessible(true);
            return constructor.newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the token of the activity instance that the watcher is waiting to see recreated. */
    static void setRecreatingToken(Object lifecycleCheck, Object token) {
        try {
            Field field = lifecycleCheck.getClass().getDeclaredField("currentlyRecreatingToken");
            field.setAccessible(true);
            field.set(lifecycleCheck, token);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
