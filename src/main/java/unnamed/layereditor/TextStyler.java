// The layers page's top-bar overflow menu as the layer editor calls it (TextStyler.h): a "more" icon button that opens
// a dropdown menu with the given items, handing on to the served IconButton and to Menus.dropdownMenu.
package unnamed.layereditor;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.Action;
import unnamed.Buttons;
import unnamed.LayersScreens;
import unnamed.Menus;
import unnamed.mediautils.MediaDialogContents;

/**
 * Inferred from its two callers (LayerEditorComposable case 2 and TabbedPageContent, which pass LayerPreviewLambda's
 * menu items): the items' receiver is the action that closes the menu, and each item closes it before it acts.
 */
public final class TextStyler {
    /** DropdownMenu(expanded, onDismissRequest, modifier, offset: DpOffset, scrollState, properties, content). */

    /** The button's face: Icons.Filled.MoreVert. */
    private static final ComposableLambda MORE_ICON = ComposableLambdaKt.composableLambdaInstance(-1316206711, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                MediaDialogContents.icon(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), composer);
                return Unit.INSTANCE;
            });

    private TextStyler() {
    }

    /** The overflow button and its menu; items is (close action, composer, changed). */
    public static void h(Function3 items, Composer composer, int changed) {
        composer.startReplaceGroup(-1316206712);
        MutableState expanded = LayersScreens.remembered(Boolean.FALSE, composer);
        composer.endReplaceGroup();
        Action open = () -> {
            expanded.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        };
        Action close = () -> {
            expanded.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        };
        // Served defaults of IconButton: modifier, enabled, colors, interaction source.
        Buttons.iconButton(open, null, true, null, null, null, MORE_ICON, composer, 0, 0x1E);
        Function3<Object, Composer, Integer, Unit> content = (scope, c, ch) -> {
            items.invoke(close, c, 0);
            return Unit.INSTANCE;
        };
        // Served defaults (mask bits 2, 3, 4 and 5): modifier, offset, scroll state and popup properties.
        Menus.dropdownMenu(Boolean.TRUE.equals(expanded.getValue()), close, 0L, (Function3) content, composer,
                4 | 8 | 16 | 32);
    }
}
