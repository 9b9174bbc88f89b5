// Holder of the trace section start of androidx.core's TraceCompat, handing on to it.
package unnamed;

import androidx.core.os.TraceCompat;

public final class TraceUtil {
    private TraceUtil() {
    }

    public static void beginSection(String name) {
        TraceCompat.beginSection(name);
    }
}
