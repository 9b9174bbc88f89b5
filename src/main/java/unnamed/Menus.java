// Holder of the settings' dropdown menu (VideoSettingsContent kind 5), handing on to the served material3 DropdownMenu.
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;
import java.lang.invoke.MethodHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class Menus {
    /** DropdownMenu(expanded, onDismissRequest, modifier, offset: DpOffset, scrollState, properties, content). */
    private static final MethodHandle DROPDOWN_MENU = ServedHandles.find(AndroidMenu_androidKt.class,
            "DropdownMenu-4kj-_NE", void.class, boolean.class, Function0.class, Modifier.class, long.class,
            ScrollState.class, PopupProperties.class, Function3.class, Composer.class, int.class, int.class);

    private Menus() {
    }

    /** The menu open while menu is expanded, at anchor's offset; a dismiss closes it. Content is a ColumnScope one. */
    public static void DropdownMenu(MenuState menu, MenuAnchor anchor, Function3 content, Composer composer,
            int changed) {
        Function0<Unit> dismiss = () -> {
            menu.close();
            return Unit.INSTANCE;
        };
        // Served defaults (mask bits 2, 4 and 5): modifier, scroll state and popup properties.
        dropdownMenu(menu.isExpanded(), dismiss, anchor.offset, content, composer, 4 | 16 | 32);
    }

    /**
     * DropdownMenu(expanded, onDismissRequest, offset, content); the modifier, scroll state and popup properties are
     * the served defaults, as are the others defaults marks (bit 3 the offset). TextStyler's menu shows through it.
     */
    public static void dropdownMenu(boolean expanded, Function0 onDismissRequest, long offset, Function3 content,
            Composer composer, int defaults) {
        try {
            DROPDOWN_MENU.invokeExact(expanded, onDismissRequest, (Modifier) null, offset, (ScrollState) null,
                    (PopupProperties) null, content, composer, 0, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
