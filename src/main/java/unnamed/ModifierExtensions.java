// Holder of the focus and toggle modifiers the settings screens call (ModifierExtensions.onFocusChanged, toggleable),
// handing on to the served FocusChangedModifierKt and ToggleableKt.
package unnamed;

import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;

public final class ModifierExtensions {
    /** toggleable(value, enabled, role: Role?, onValueChange): its JVM name carries the value-class suffix. */
    private static final MethodHandle TOGGLEABLE = ServedHandles.find(ToggleableKt.class, "toggleable-XHw0xAI",
            Modifier.class, Modifier.class, boolean.class, boolean.class, androidx.compose.ui.semantics.Role.class,
            Function1.class);

    private ModifierExtensions() {
    }

    /** modifier.onFocusChanged(onFocusChanged): the callback gets each new FocusState. */
    public static Modifier onFocusChanged(Modifier modifier, Function1 onFocusChanged) {
        return FocusChangedModifierKt.onFocusChanged(modifier, onFocusChanged);
    }

    /**
     * modifier.toggleable(value, enabled, role, onValueChange); enabled left out by the call (mask bit 1) is true.
     */
    public static Modifier toggleable(Modifier modifier, boolean value, boolean enabled, Role role,
            Function1 onValueChange, int mask) {
        boolean isEnabled = (mask & 2) != 0 || enabled;
        // invokeExact takes the served Role as its static type.
        androidx.compose.ui.semantics.Role servedRole = role == null ? null : role.served();
        try {
            return (Modifier) TOGGLEABLE.invokeExact(modifier, value, isEnabled, servedRole, onValueChange);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
