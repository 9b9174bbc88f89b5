// The platform level that the copied emoji loading reads before tracing (Trace sections need API 18).
package unnamed;

import android.os.Build;

public final class TraceHelper {
    public static final int level = Build.VERSION.SDK_INT;

    private TraceHelper() {
    }
}
