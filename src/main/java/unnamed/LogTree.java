// Holder of the debug log whose message text the shrunk build dropped (only its arguments are left), handing on to android.util.Log.
package unnamed;

import android.util.Log;
import java.util.Arrays;

public final class LogTree {
    private LogTree() {
    }

    /** Logs the arguments at debug level. */
    public static void debug(Object[] args) {
        Log.d("Streamer", Arrays.toString(args));
    }
}
