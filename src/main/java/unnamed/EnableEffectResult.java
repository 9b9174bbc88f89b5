// The settings' plain switch: a material3 Switch of checked in the given style (ComposableState), reporting the new
// value to onValueChange. Called as a composable; its recomposition is ProgressIndicatorContent.
package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnableEffectResult {
    private EnableEffectResult() {
    }

    /**
     * defaults: bit 2 leaves the modifier, bit 3 enabled (true) and bit 4 the style (SwitchDefaults.colors()) at
     * their defaults.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void render(boolean checked, ValueCallback onValueChange, Modifier modifier, boolean enabled,
            ComposableState state, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1689340117);
        Modifier switchModifier = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        boolean isEnabled = (defaults & 8) != 0 || enabled;
        SwitchColors colors = (defaults & 0x10) != 0 || state == null
                ? SwitchDefaults.INSTANCE.colors(composer, 6) : state.colors;
        Function1<Boolean, Unit> onCheckedChange = onValueChange == null ? null : value -> {
            onValueChange.invoke(value);
            return Unit.INSTANCE;
        };
        SwitchKt.Switch(checked, onCheckedChange, switchModifier, null, isEnabled, colors, null, composer, 0, 0x48);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new ProgressIndicatorContent(checked, onValueChange, modifier, enabled, state,
                    changed, defaults));
        }
    }
}
