// A window height size class (material3's WindowHeightSizeClass): value 0 Compact, 1 Medium (480 dp and taller),
// 2 Expanded (900 dp and taller); CharacterUtils.dpOf gives each one's breakpoint.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class HeightClass {
    public static final HeightClass COMPACT = new HeightClass((byte) 0);
    public static final HeightClass MEDIUM = new HeightClass((byte) 1);
    public static final HeightClass EXPANDED = new HeightClass((byte) 2);
    /** Every class, tallest first: the order in which a height is matched against the breakpoints. */
    public static final List LIST = Collections.unmodifiableList(Arrays.asList(EXPANDED, MEDIUM, COMPACT));
    /** The classes a layout supports (all of them). */
    public static final Set VALUES = Collections.unmodifiableSet(new LinkedHashSet(Arrays.asList(COMPACT, MEDIUM, EXPANDED)));

    public final byte value;

    private HeightClass(byte value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value == 2 ? "WindowHeightSizeClass.Expanded" : value == 1 ? "WindowHeightSizeClass.Medium" : "WindowHeightSizeClass.Compact";
    }
}
