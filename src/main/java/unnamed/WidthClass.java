// A window width size class (material3's WindowWidthSizeClass): value 0 Compact, 1 Medium (600 dp and wider),
// 2 Expanded (840 dp and wider); UiAndUriUtils.resolveMaxWidth gives each one's breakpoint.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class WidthClass {
    public static final WidthClass COMPACT = new WidthClass((byte) 0);
    public static final WidthClass MEDIUM = new WidthClass((byte) 1);
    public static final WidthClass EXPANDED = new WidthClass((byte) 2);
    /** Every class, widest first: the order in which a width is matched against the breakpoints. */
    public static final List LIST = Collections.unmodifiableList(Arrays.asList(EXPANDED, MEDIUM, COMPACT));
    /** The classes a layout supports (all of them). */
    public static final Set VALUES = Collections.unmodifiableSet(new LinkedHashSet(Arrays.asList(COMPACT, MEDIUM, EXPANDED)));

    public final byte value;

    private WidthClass(byte value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value == 2 ? "WindowWidthSizeClass.Expanded" : value == 1 ? "WindowWidthSizeClass.Medium" : "WindowWidthSizeClass.Compact";
    }
}
