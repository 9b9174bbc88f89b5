// The pieces listPreference (MiscHelpersKt.SelectionRow) draws, called as composables with the served material3
// ListItem, TextButton, Text, Slider and foundation Column. Plainest working form, inferred from listPreference and
// its callers (SettingsRenderer, ComposableFieldLambda, ComposableBlock2): a row showing the title, the current value
// and the trailing content, which opens a dialog with a slider over the setting's range; OK stores the value.
package unnamed.mischelpers;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;
import unnamed.ClosedFloatRange;
import unnamed.Sliders;
import unnamed.TextComposable;
import unnamed.broadcastuihelpers.BroadcastComposables;
import unnamed.broadcastuihelpers.ListItems;

public final class SelectionRows {
    private SelectionRows() {
    }

    /**
     * The setting's row: a ListItem with the title as headline, value (the current value's text) as supporting
     * content and trailing (given the row scope) at the end; a tap runs onClick. Inferred: highlighted is not drawn.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void row(Modifier modifier, boolean enabled, boolean highlighted, Function2 summary, Function2 title,
            Function2 value, Function3 trailing, Function0 onClick, Composer composer) {
        composer.startReplaceGroup(-1412741001);
        Function2 trailingSlot = trailing == null ? null : (Function2<Composer, Integer, Unit>) (c, ch) -> {
            trailing.invoke(RowScopeInstance.INSTANCE, c, 0);
            return Unit.INSTANCE;
        };
        Modifier rowModifier = BroadcastComposables.DpModifiers.clickable(modifier, enabled, null, onClick);
        // Bits: 4 overline, 0x40 colors, 0x80 and 0x100 the elevations take ListItem's defaults.
        ListItems.listItem(title, rowModifier, null, value, null, trailingSlot, null, 0f, 0f, composer, 0,
                4 | 0x10 | 0x40 | 0x80 | 0x100 | (value == null ? 8 : 0) | (trailing == null ? 0x20 : 0));
        composer.endReplaceGroup();
    }

    /** A TextButton labelled by a string resource that runs onClick. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void textButton(Function0 onClick, int labelRes, Composer composer) {
        Function3 label = (Function3<Object, Composer, Integer, Unit>) (scope, c, ch) -> {
            TextComposable.text(StringResources_androidKt.stringResource(labelRes, c, 0), null, 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, c, 0, 0, 262142);
            return Unit.INSTANCE;
        };
        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, label, composer, 0, 0x1fe);
    }

    /** OK: hands the slider's value to onSelected and closes the dialog. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void confirmButton(Function1 onSelected, MutableState expanded, MutableFloatState value,
            Composer composer) {
        textButton(() -> {
            onSelected.invoke(value.getFloatValue());
            expanded.setValue(false);
            return Unit.INSTANCE;
        }, android.R.string.ok, composer);
    }

    /** Cancel: closes the dialog, the stored value unchanged. */
    public static void dismissButton(MutableState expanded, Composer composer) {
        textButton(() -> {
            expanded.setValue(false);
            return Unit.INSTANCE;
        }, android.R.string.cancel, composer);
    }

    /**
     * The dialog's text: the description (given the slider's value; inferred) above a slider over range with steps
     * steps between its ends, moving value.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sliderContent(int steps, ClosedFloatRange range, Function3 description, MutableFloatState value,
            Composer composer) {
        Function3 content = (Function3<Object, Composer, Integer, Unit>) (scope, c, ch) -> {
            if (description != null) {
                description.invoke(value.getFloatValue(), c, 0);
            }
            Function1 onChange = (Function1<Float, Unit>) v -> {
                value.setFloatValue(v);
                return Unit.INSTANCE;
            };
            Sliders.slider(value.getFloatValue(), onChange, null, false,
                    RangesKt.rangeTo(range.start, range.endInclusive), steps, null, null, c, 0);
            return Unit.INSTANCE;
        };
        ColumnKt.Column(Modifier.Companion, Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), content,
                composer, 0, 0);
    }
}
