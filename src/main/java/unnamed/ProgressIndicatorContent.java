/*
 * Captures the arguments of one EnableEffectResult.render call so that the composer can run it
 * again. invoke takes the Composer as its first argument, ignores the second, and renders with the
 * stored checked value, callback, modifier, enabled flag, state and defaults.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ProgressIndicatorContent implements ComposableFunction {
    public final boolean checked;
    public final ValueCallback onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ComposableState state;
    public final byte defaults;

    public ProgressIndicatorContent(boolean checked, ValueCallback onValueChange, Modifier modifier, boolean enabled, ComposableState state, int changed, int defaults) {
        this.checked = checked;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = state;
        // Narrowing to byte keeps only the low eight bits of defaults.
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The fixed flag value 1 is passed, not the changed value given to the constructor.
        int changedFlags = AmfWriter.updateChangedFlags(1);
        EnableEffectResult.render(this.checked, this.onValueChange, this.modifier, this.enabled, this.state, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
