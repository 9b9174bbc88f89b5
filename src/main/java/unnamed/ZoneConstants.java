// Holder of the zone kotlinx-datetime's TimeZone.UTC stands for (java.time's UTC offset), as CompatUtils' date conversions name it.
package unnamed;

import java.time.ZoneId;
import java.time.ZoneOffset;

public final class ZoneConstants {
    private ZoneConstants() {
    }

    public static final ZoneId zone = ZoneOffset.UTC;
}
