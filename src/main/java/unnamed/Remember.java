package unnamed;

import androidx.compose.runtime.Composer;

/** Compose's Composer.Empty sentinel, as the screens name it. */
public final class Remember {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private Remember() {
    }
}
