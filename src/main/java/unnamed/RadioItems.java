// Holder of the settings screens' radio group row, handing on to the settings rows (RecordComposables.clickRow).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RadioItems {
    private RadioItems() {
    }

    /**
     * A radio group row (modifier, enabled, title, summary, content, selected, onChange): the title and summary with
     * the content (the selected choice) below; a click moves to the next choice of the group's two (inferred: the
     * callers name no more choices). Bit 1 of defaults leaves enabled at its default, true.
     */
    public static void RadioGroupItem(Modifier modifier, boolean enabled, Function2 title, Function2 summary,
            Function2 content, int selected, Function1 onChange, Composer composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 2) != 0 || enabled;
        Function2 supporting = (Function2<Composer, Integer, Unit>) (c, ch) -> {
            if (summary != null) {
                summary.invoke(c, 0);
            }
            if (content != null) {
                content.invoke(c, 0);
            }
            return Unit.INSTANCE;
        };
        unnamed.lifecycleutils.RecordComposables.clickRow(title, supporting, isEnabled, () -> {
            onChange.invoke((selected + 1) % 2);
            return Unit.INSTANCE;
        }, composer);
    }
}
