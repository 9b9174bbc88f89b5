// A window width size class (material3's WindowWidthSizeClass): value 0 Compact, 1 Medium (600 dp and wider),
// 2 Expanded (840 dp and wider), as HeightClass holds the height classes; UiAndUriUtils.resolveMaxWidth reads entries.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class WidthSizeClass {
    public static final WidthSizeClass COMPACT = new WidthSizeClass((byte) 0);
    public static final WidthSizeClass MEDIUM = new WidthSizeClass((byte) 1);
    public static final WidthSizeClass EXPANDED = new WidthSizeClass((byte) 2);
    /** Every class. */
    public static final Set entries = Collections.unmodifiableSet(new LinkedHashSet(Arrays.asList(COMPACT, MEDIUM, EXPANDED)));

    public final byte value;

    private WidthSizeClass(byte value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value == 2 ? "WindowWidthSizeClass.Expanded" : value == 1 ? "WindowWidthSizeClass.Medium" : "WindowWidthSizeClass.Compact";
    }
}
