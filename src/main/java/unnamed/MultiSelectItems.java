// Holder of the settings screens' multi-select row, handing on to the served material3 Checkbox in settings rows.
package unnamed;

import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiSelectItems {
    private MultiSelectItems() {
    }

    /**
     * A multi-select row (modifier, enabled, title, summary, showSummary, selected, values, labels, onChange): the title
     * and summary, then one checkbox row per value labelled by the label at the same position; checking or
     * unchecking one hands the new set of selected values to onChange. Bit 1 of defaults leaves enabled at its
     * default, true.
     */
    public static void MultiSelectItem(Modifier modifier, boolean enabled, Function2 title, Function2 summary,
            boolean showSummary, Set selected, List values, List labels, Function1 onChange, Composer composer,
            int changed, int defaults) {
        boolean isEnabled = (defaults & 2) != 0 || enabled;
        composer.startReplaceGroup(-884123600);
        unnamed.lifecycleutils.RecordComposables.clickRow(title, summary, isEnabled, () -> Unit.INSTANCE, composer);
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            String label = String.valueOf(i < labels.size() ? labels.get(i) : value);
            boolean checked = selected.contains(value);
            Function1<Boolean, Unit> toggle = on -> {
                Set next = new LinkedHashSet(selected);
                if (on) {
                    next.add(value);
                } else {
                    next.remove(value);
                }
                onChange.invoke(next);
                return Unit.INSTANCE;
            };
            Function2<Composer, Integer, Unit> text = (c, ch) -> {
                TextComposables.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                return Unit.INSTANCE;
            };
            Function2<Composer, Integer, Unit> box = (c, ch) -> {
                CheckboxKt.Checkbox(checked, toggle, null, isEnabled, null, null, c, 0, 0x34);
                return Unit.INSTANCE;
            };
            composer.startMovableGroup(-884123601, value);
            unnamed.streamerutils2.SheetLayouts.titledSheet(null, checked, !isEnabled, null, text, null, box,
                    () -> toggle.invoke(!checked), composer, 0, 0x1);
            composer.endMovableGroup();
        }
        composer.endReplaceGroup();
    }

    /** The served material3 Checkbox(checked, onCheckedChange, modifier, enabled); colors take their defaults. */
    public static void checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            Composer composer) {
        CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, null, null, composer, 0,
                modifier == null ? 0x34 : 0x30);
    }
}
