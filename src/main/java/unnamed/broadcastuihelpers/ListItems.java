// The served material3 ListItem called as a composable (with the composer and the changed/default flags, which only
// Java sees in its signature), for BroadcastUiHelpers.BottomSheetContent.
package unnamed.broadcastuihelpers;

import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;
import unnamed.ServedHandles;

public final class ListItems {
    private static final MethodHandle LIST_ITEM = ServedHandles.find(ListItemKt.class, "ListItem-HXNGIdc", void.class,
            Function2.class, Modifier.class, Function2.class, Function2.class, Function2.class, Function2.class,
            ListItemColors.class, float.class, float.class, Composer.class, int.class, int.class);

    private ListItems() {
    }

    /**
     * ListItem(headlineContent, modifier, overlineContent, supportingContent, leadingContent, trailingContent,
     * colors, tonalElevation, shadowElevation). A set bit of defaults (2 modifier, 4 overline, 8 supporting, 0x10
     * leading, 0x20 trailing, 0x40 colors, 0x80 and 0x100 the elevations) takes the library's default.
     */
    public static void listItem(Function2<?, ?, ?> headlineContent, Modifier modifier, Function2<?, ?, ?> overlineContent,
            Function2<?, ?, ?> supportingContent, Function2<?, ?, ?> leadingContent, Function2<?, ?, ?> trailingContent,
            ListItemColors colors, float tonalElevation, float shadowElevation, Composer composer, int changed,
            int defaults) {
        try {
            LIST_ITEM.invoke(headlineContent, modifier, overlineContent, supportingContent, leadingContent,
                    trailingContent, colors, tonalElevation, shadowElevation, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
