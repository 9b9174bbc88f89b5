// Holder of material3's DropdownMenuItem as the screens call it (MenuItems.item), handing on to the served
// AndroidMenu_androidKt.DropdownMenuItem.
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MenuItems {
    private MenuItems() {
    }

    /**
     * DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding); the
     * interaction source keeps its default. defaults has the served bits (2 modifier ... 8 interaction source).
     */
    public static void item(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon,
            boolean enabled, MenuItemColors colors, PaddingValues contentPadding, Composer composer, int changed,
            int defaults) {
        // The shrunk call has no trailing icon: bit 4 (trailingIcon) always takes its default.
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, null, enabled, colors,
                contentPadding, (MutableInteractionSource) null, composer, changed,
                remap(defaults) | (1 << 4) | (1 << 8));
    }

    /** The call's default bits (2 modifier, 3 leading, 4 enabled, 5 colors, 6 padding) onto the served ones. */
    private static int remap(int defaults) {
        int served = defaults & 0xF;
        for (int bit = 4; bit <= 6; bit++) {
            if ((defaults & (1 << bit)) != 0) {
                served |= 1 << (bit + 1);
            }
        }
        return served;
    }
}
