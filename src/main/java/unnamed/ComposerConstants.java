package unnamed;

import androidx.compose.runtime.Composer;

/** Compose's "nothing remembered yet" sentinel, as the screens name it. */
public final class ComposerConstants {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object empty = EMPTY;
    public static final Object Empty = EMPTY;
    public static final Object a = EMPTY;

    private ComposerConstants() {
    }
}
