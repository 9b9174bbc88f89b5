// Holder of Compose's Composer.Companion members under the name the Java screens call (ComposerCompanion.empty).
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerCompanion {
    /** Composer.Empty: what rememberedValue() gives while nothing was remembered yet. */
    public static final Object empty = Composer.Companion.getEmpty();

    private ComposerCompanion() {
    }
}
