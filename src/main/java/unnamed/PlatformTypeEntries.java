// Holder of PlatformType's entries (the enum's entries list, in declaration order).
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PlatformTypeEntries {
    private PlatformTypeEntries() {
    }

    public static final List<PlatformType> ENTRIES = Collections.unmodifiableList(Arrays.asList(PlatformType.values()));
}
