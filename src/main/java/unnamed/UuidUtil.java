// Holder of the new-uuid helper for stored configs, handing on to java.util.UUID.
package unnamed;

import java.util.UUID;

public final class UuidUtil {
    private UuidUtil() {
    }

    /** A fresh random uuid as text. */
    public static String newUuid() {
        return UUID.randomUUID().toString();
    }
}
