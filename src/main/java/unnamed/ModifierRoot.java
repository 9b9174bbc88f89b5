// Holder of the empty Modifier (Modifier.Companion) under the name the recording settings body starts its chain from.
package unnamed;

import androidx.compose.ui.Modifier;

public final class ModifierRoot {
    private ModifierRoot() {
    }

    /** Modifier (the companion), the start of a modifier chain. */
    public static final Modifier INSTANCE = Modifier.Companion;
}
