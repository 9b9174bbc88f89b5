// Holder of the settings screens' section, slider row and action button, handing on to the settings rows
// (SettingsListRows.customSetting, RecordComposables.clickRow), the served material3 Slider (Sliders.slider) and
// TextButton (MediaDialogContents.textButton).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.mediautils.MediaDialogContents;

public final class SettingsSections {
    private SettingsSections() {
    }

    /** A titled section (modifier, title, content): the title, then the content. */
    public static void Section(Modifier modifier, Function2 title, Function2 content, Composer composer, int changed,
            int defaults) {
        SettingsListRows.customSetting(title, content, composer);
    }

    /**
     * A slider row (modifier, enabled, highlighted, title, summary, value text, icon, value, range, steps, unit,
     * onChange): the title with the summary and the value text followed by the unit, then a slider over range in
     * steps that hands each new value to onChange. Bit 1 of defaults leaves enabled at its default, true.
     */
    public static void SliderItem(Modifier modifier, boolean enabled, boolean highlighted, Function2 title,
            Function2 summary, Function2 valueContent, Object icon, float value, FloatRange range, int steps,
            Function2 unit, Function1 onChange, Composer composer, int changed, int changed1, int defaults) {
        boolean isEnabled = (defaults & 2) != 0 || enabled;
        Function2 supporting = (Function2<Composer, Integer, Unit>) (c, ch) -> {
            if (summary != null) {
                summary.invoke(c, 0);
            }
            if (valueContent != null) {
                valueContent.invoke(c, 0);
            }
            if (unit != null) {
                unit.invoke(c, 0);
            }
            return Unit.INSTANCE;
        };
        composer.startReplaceGroup(-884123700);
        unnamed.lifecycleutils.RecordComposables.clickRow(title, supporting, isEnabled, () -> Unit.INSTANCE, composer);
        Sliders.slider(value, onChange, modifier, isEnabled, range, steps, null, null, composer, 0);
        composer.endReplaceGroup();
    }

    /** The confirming button of a dialog (modifier, onClick): an OK text button. */
    public static void ActionButton(Modifier modifier, Action onClick, Composer composer, int changed, int defaults) {
        MediaDialogContents.textButton(onClick, R.string.ok_action, composer);
    }
}
