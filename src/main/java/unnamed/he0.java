package unnamed;

import androidx.compose.runtime.Composer;

/** Shrunk name of Compose's Composer.Empty sentinel. */
public final class he0 {
    public static final Object a = Composer.Companion.getEmpty();

    private he0() {
    }
}
