// Holder of the layout-node steps the settings screens call (ComposeBridge.materializeModifier), handing on to the
// served ComposedModifierKt.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ComposeBridge {
    private ComposeBridge() {
    }

    /** The modifier with its composed parts resolved in this composition, for a new layout node. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
