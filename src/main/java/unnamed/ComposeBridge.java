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

    /** A hosted Android view (state, onEvent, onDismiss), handing on to SettingsBoxes.hostView. */
    public static void HostView(HostState state, kotlin.jvm.functions.Function1 onEvent, Action onDismiss,
            Composer composer, int changed) {
        SettingsBoxes.hostView(state, onEvent, onDismiss, composer);
    }
}
