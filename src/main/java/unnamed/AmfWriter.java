package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * A merged holder: the screens call Compose's updateChangedFlags under this name (and its
 * shrunk and renamed forms). Only the members called are here.
 */
public final class AmfWriter {
    private AmfWriter() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int mergeFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int b0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The format parser's concat: one parser structure running the given ones in sequence. */
    public static unnamed.lifecycleutils.SegmentStructure w(java.util.List parsers) {
        return unnamed.lifecycleutils.SegmentStructure.concat(parsers);
    }
}
