// Store of a view model's closeables: keyed ones in map, extras beside them, guarded by lock.
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class CloseableHolder {
    public final Object lock = new Object();
    public final Map map = new LinkedHashMap();
    public final Set extras = new LinkedHashSet();
    public volatile boolean closed;

    /** Closes the value if there is one; a failure to close is rethrown unchecked. */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
