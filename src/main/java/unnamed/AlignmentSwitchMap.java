package unnamed;

import android.text.Layout;

public abstract class AlignmentSwitchMap {

    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        int[] mapping = new int[Layout.Alignment.values().length];
        try {
            // Only ALIGN_CENTER maps to 1. Every other slot stays 0, as does this one if the
            // constant is missing at runtime.
            mapping[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$text$Layout$Alignment = mapping;
    }

    /** The same mapping, under the name the ellipsis offsets read it by. */
    public static final int[] map = $SwitchMap$android$text$Layout$Alignment;
}
