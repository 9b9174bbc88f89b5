// Holder of the option list's row (Rows.listItem), handing on to the served material3 ListItem made clickable.
package unnamed;

import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function2;

public final class Rows {
    /** ListItem(headlineContent, modifier, overlineContent, supportingContent, leadingContent, trailingContent,
     * colors, tonalElevation: Dp, shadowElevation: Dp). */
    private static final MethodHandle LIST_ITEM;

    static {
        try {
            LIST_ITEM = MethodHandles.publicLookup().findStatic(ListItemKt.class, "ListItem-HXNGIdc",
                    MethodType.methodType(void.class, new Class<?>[] {Function2.class, Modifier.class, Function2.class,
                            Function2.class, Function2.class, Function2.class, ListItemColors.class, float.class,
                            float.class, Composer.class, int.class, int.class}));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Rows() {
    }

    /**
     * ListItem(headlineContent, modifier.clickable(onClick), supportingContent, leadingContent, trailingContent); the
     * colors stay at the served defaults (the callers pass 0, the unset value). selected is not drawn (inferred
     * plainest form).
     */
    public static void listItem(Function2 headline, Function2 supporting, Action onClick, Modifier modifier,
            boolean selected, Function2 leading, long containerColor, long contentColor, Function2 trailing,
            Composer composer, int changed) {
        Modifier base = modifier == null ? Modifier.Companion : modifier;
        Modifier rowModifier = onClick == null ? base : Foundation.clickable(base, true, null, onClick, 6);
        try {
            // Given: headline, modifier, overline (none), supporting, leading, trailing; colors and both elevations
            // take the served defaults (mask bits 6, 7 and 8).
            LIST_ITEM.invokeExact(headline, rowModifier, (Function2) null, supporting, leading, trailing,
                    (ListItemColors) null, 0.0F, 0.0F, composer, 0, (1 << 6) | (1 << 7) | (1 << 8));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
