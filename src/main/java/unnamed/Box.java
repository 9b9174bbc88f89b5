// Shrunk holder of two Compose helpers as the screens call them: toArgb (a packed Compose colour as an Android ARGB
// int) and D (composer.materialize(modifier)). DeferredConfig extends it, so it stays open with no state of its own.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public class Box {
    protected Box() {
    }

    /** Color(value).toArgb(). */
    public static int toArgb(long color) {
        return ComposableRunner.toArgb(color);
    }

    /** composer.materialize(modifier): the modifier with its composed parts resolved. */
    public static Modifier D(Composer composer, Modifier modifier) {
        return ComposableRunner.materializeModifier(composer, modifier);
    }
}
