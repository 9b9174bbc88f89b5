/*
 * Wraps a packed color and a blend-mode code in an Android ColorFilter, chosen by SDK level at
 * construction, and keeps both inputs for equality, hashing and toString. The built filter itself
 * takes no part in equals or hashCode.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendModeColorFilter {
    public final long color;
    public final ColorFilter colorFilter;
    public final int blendMode;

    public BlendModeColorFilter(long color, int blendMode) {
        ColorFilter composeColorFilter;
        // API 29 and up build the filter through BlendModeColorFilterApi29 with the Android blend
        // mode. Older levels fall back to PorterDuffColorFilter, so the code is mapped to a
        // PorterDuff mode instead.
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModeColorFilterApi29.init();
            composeColorFilter = BlendModeColorFilterApi29.create(ComposableRunner.toArgb(color), BlendModes.toAndroidBlendMode(blendMode));
        } else {
            composeColorFilter = new PorterDuffColorFilter(ComposableRunner.toArgb(color), BlendModes.toPorterDuffMode(blendMode));
        }
        this.colorFilter = composeColorFilter;
        this.color = color;
        this.blendMode = blendMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlendModeColorFilter)) {
            return false;
        }
        BlendModeColorFilter blendModeColorFilter = (BlendModeColorFilter) obj;
        return PackedLongs.areEqual(this.color, blendModeColorFilter.color) && this.blendMode == blendModeColorFilter.blendMode;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as 31 * hash(color) + blendMode, the same fields equals
        // compares.
        return (Long.hashCode(this.color) * 31) + Integer.hashCode(this.blendMode);
    }

    @Override
    public final String toString() {
        return HashUtils.concat("BlendModeColorFilter(color=", ColorHolder.toColorString(this.color), ", blendMode=", ListFactory.blendModeName(this.blendMode), ")");
    }
}
