/*
 * Hands two library calls to callers under these short names: remembering a tracked composable
 * lambda under a key, and checking a context's permission.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Shrunk holder: rememberComposableLambda(key, tracked = true, block) as a0. */
public final class rh5 {
    private rh5() {
    }

    public static ComposableLambdaImpl a0(int key, Object block, Composer composer) {
        // Tracking is always on here, and the result is cast to the implementation class that
        // callers expect.
        return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** ContextCompat.checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
    public static int o(android.content.Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
