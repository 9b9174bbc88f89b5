// Shrunk holder of material3's ListItem as ComposeUtils calls it (a81.g), handing on to the served one.
package unnamed;

import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function2;

public final class a81 {
    private static final MethodHandle LIST_ITEM;

    static {
        try {
            // ListItem's JVM name carries Kotlin's value-class suffix, which Java source can't spell.
            LIST_ITEM = MethodHandles.publicLookup().findStatic(ListItemKt.class, "ListItem-HXNGIdc",
                    MethodType.methodType(void.class, new Class<?>[] {Function2.class, Modifier.class, Function2.class,
                            Function2.class, Function2.class, Function2.class, ListItemColors.class, float.class,
                            float.class, Composer.class, int.class, int.class}));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private a81() {
    }

    /**
     * ListItem(headlineContent, modifier, overlineContent, supportingContent, trailingContent, colors). The shrunk
     * form drops leadingContent and the two elevations, which take their defaults; the masks keep the served layout
     * (trailingContent is parameter 5), so they are handed on with the dropped ones marked as defaulted.
     */
    public static void g(Function2 headline, Modifier modifier, Function2 overline, Function2 supporting,
            Function2 trailing, ListItemColors colors, Composer composer, int changed, int defaults) {
        try {
            LIST_ITEM.invokeExact(headline, modifier, overline, supporting, (Function2) null, trailing, colors, 0f, 0f,
                    composer, changed, defaults | (1 << 4) | (1 << 7) | (1 << 8));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
