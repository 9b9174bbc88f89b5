// Holder of Modifier.padding(start, top, end, bottom) under the name the recording settings body calls; hands on to
// CollectionArrays.padding (a side whose mask bit is set, bit 0 start to bit 3 bottom, is left at 0).
package unnamed;

import androidx.compose.ui.Modifier;

public final class ModifierPadding {
    private ModifierPadding() {
    }

    /** modifier.padding(start.dp, top.dp, end.dp, bottom.dp), the sides named in mask at their default 0. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return CollectionArrays.padding(modifier, start, top, end, bottom, mask);
    }
}
