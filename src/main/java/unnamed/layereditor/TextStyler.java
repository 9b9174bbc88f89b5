// The layers page's top-bar overflow menu as the layer editor calls it (TextStyler.h): a "more" icon button that opens
// a dropdown menu with the given items, handing on to the served IconButton and material3 DropdownMenu.
package unnamed.layereditor;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.Action;
import unnamed.Buttons;
import unnamed.mediautils.MediaDialogContents;

/**
 * Inferred from its two callers (LayerEditorComposable case 2 and TabbedPageContent, which pass LayerPreviewLambda's
 * menu items): the items' receiver is the action that closes the menu, and each item closes it before it acts.
 */
public final class TextStyler {
    /** DropdownMenu(expanded, onDismissRequest, modifier, offset: DpOffset, scrollState, properties, content). */
    private static final MethodHandle DROPDOWN_MENU;

    /** The button's face: Icons.Filled.MoreVert. */
    private static final ComposableLambda MORE_ICON = ComposableLambdaKt.composableLambdaInstance(-1316206711, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                MediaDialogContents.icon(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), composer);
                return Unit.INSTANCE;
            });

    static {
        try {
            DROPDOWN_MENU = MethodHandles.publicLookup().findStatic(AndroidMenu_androidKt.class, "DropdownMenu-4kj-_NE",
                    MethodType.methodType(void.class, new Class<?>[] {boolean.class, Function0.class, Modifier.class,
                            long.class, ScrollState.class, PopupProperties.class, Function3.class, Composer.class,
                            int.class, int.class}));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private TextStyler() {
    }

    /** The overflow button and its menu; items is (close action, composer, changed). */
    public static void h(Function3 items, Composer composer, int changed) {
        composer.startReplaceGroup(-1316206712);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup();
        MutableState expanded = (MutableState) remembered;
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
        try {
            // Served defaults (mask bits 2, 3, 4 and 5): modifier, offset, scroll state and popup properties.
            DROPDOWN_MENU.invokeExact(Boolean.TRUE.equals(expanded.getValue()), (Function0) close, (Modifier) null, 0L,
                    (ScrollState) null, (PopupProperties) null, (Function3) content, composer, 0, 4 | 8 | 16 | 32);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
