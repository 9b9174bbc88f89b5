/*
 * Draws the selector's dropdown: a read-only field anchored to the box, and a menu of the list's
 * items shown while expanded holds true. The expanded state is shared with the box's own toggle;
 * here it is only ever cleared, by an item click or a dismiss. The menu is reached through a
 * method handle, so its arguments must match that handle's exact type.
 */
package unnamed.streamerutils2;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.mediautils.MediaDialogContents;
import unnamed.ServedHandles;

/**
 * The content of StreamerUtils2.ListSelectorDialog's ExposedDropdownMenuBox: a read-only outlined text field
 * labelled with the title that shows the selected item, and the menu of the list's items; choosing one calls
 * onSelected with its index and closes the menu.
 */
public final class SelectorContent implements Function3<ExposedDropdownMenuBoxScope, Composer, Integer, Unit> {
    /** ExposedDropdownMenuBoxScope.ExposedDropdownMenu: its JVM name carries the value-class suffix. */
    private static final MethodHandle DROPDOWN_MENU = ServedHandles.virtual(ExposedDropdownMenuBoxScope.class,
            "ExposedDropdownMenu-vNxi1II", void.class, boolean.class, Function0.class, Modifier.class,
            ScrollState.class, boolean.class, Shape.class, long.class, float.class, float.class, BorderStroke.class,
            Function3.class, Composer.class, int.class, int.class, int.class);

    /** OutlinedTextField's defaults: all but value, onValueChange, modifier, readOnly, label and trailingIcon. */
    private static final int FIELD_DEFAULTS = ~((1 << 0) | (1 << 1) | (1 << 2) | (1 << 4) | (1 << 6) | (1 << 9)) & 0x7fffff;

    public final List<?> list;
    public final int selectedIndex;
    public final String title;
    /**
     * Closing the menu sets this to false. Any value other than Boolean true reads as closed.
     */
    public final MutableState<Object> expanded;
    public final Function1<Object, Object> onSelected;

    @SuppressWarnings("unchecked")
    public SelectorContent(List<?> list, int selectedIndex, String title, MutableState<?> expanded, Function1<?, ?> onSelected) {
        this.list = list;
        this.selectedIndex = selectedIndex;
        this.title = title;
        this.expanded = (MutableState<Object>) expanded;
        this.onSelected = (Function1<Object, Object>) onSelected;
    }

    private boolean isExpanded() {
        // A null or non-Boolean value yields false instead of throwing on unboxing.
        return Boolean.TRUE.equals(expanded.getValue());
    }

    @Override
    @SuppressWarnings("deprecation")
    public Unit invoke(ExposedDropdownMenuBoxScope scope, Composer composer, Integer changed) {
        // When changed's bits 0 and 4 read exactly 16, the composer may skip this body and jump to
        // the group's end.
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean open = isExpanded();
        // An index of -1, or one at or past size, shows an empty field instead of throwing.
        String selected = selectedIndex >= 0 && selectedIndex < list.size() ? String.valueOf(list.get(selectedIndex)) : "";
        Function2<Composer, Integer, Unit> label = (labelComposer, labelChanged) -> {
            MediaDialogContents.text(title, labelComposer);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> trailing = (iconComposer, iconChanged) -> {
            // The arrow follows open; defaults mask 2 leaves its modifier at the default.
            ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(open, null, iconComposer, 0, 2);
            return Unit.INSTANCE;
        };
        // The field is read-only, so typed edits are dropped and the text changes only through a
        // selection.
        Function1<String, Unit> ignoreEdit = value -> Unit.INSTANCE;
        // menuAnchor ties the field's position to the menu's. The two true values are enabled and
        // readOnly.
        OutlinedTextFieldKt.OutlinedTextField(selected, ignoreEdit, scope.menuAnchor(Modifier.Companion), true, true, null,
                label, null, null, trailing, null, null, null, false, null, null, null, false, 0, 0, null, null, null,
                composer, 0, 0, 0, FIELD_DEFAULTS);
        Function3<ColumnScope, Composer, Integer, Unit> items = (column, menuComposer, menuChanged) -> {
            for (int i = 0; i < list.size(); i++) {
                int index = i;
                String item = String.valueOf(list.get(i));
                // Each item's group is keyed by its index, so an item's composition state stays
                // with that index.
                menuComposer.startMovableGroup(-1146523517, index);
                AndroidMenu_androidKt.DropdownMenuItem((itemComposer, itemChanged) -> {
                    MediaDialogContents.text(item, itemComposer);
                    return Unit.INSTANCE;
                }, () -> {
                    // The listener sees the boxed index before the menu closes.
                    onSelected.invoke(index);
                    expanded.setValue(false);
                    return Unit.INSTANCE;
                }, null, null, null, false, null, null, null, menuComposer, 0, 0x1fc);
                menuComposer.endMovableGroup();
            }
            return Unit.INSTANCE;
        };
        Function0<Unit> dismiss = () -> {
            expanded.setValue(false);
            return Unit.INSTANCE;
        };
        try {
            // invokeExact needs the exact static types, hence the casts on each null and on items.
            // Mask 0x3fc (bits 2 to 9) defaults everything from the modifier through the border.
            DROPDOWN_MENU.invokeExact(scope, open, dismiss, (Modifier) null, (ScrollState) null, false, (Shape) null, 0L,
                    0f, 0f, (BorderStroke) null, (Function3) items, composer, 0, 0, 0x3fc);
        } catch (RuntimeException | Error e) {
            // Unchecked exceptions pass through unchanged.
            throw e;
        } catch (Throwable e) {
            // invokeExact declares Throwable, so checked exceptions are wrapped.
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }
}
