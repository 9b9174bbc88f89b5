// Holder of the connection form's pickers (Choices.selector) and the web layer's scale range, handing on to PrefFields'
// radio rows. Plainest working form, inferred from the calls: the title, then one radio row per label.
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class Choices {
    private Choices() {
    }

    /**
     * The web layer's scale slider range in percent. With the form's 249 steps it holds 251 whole values; the start
     * is inferred (a scale of 0 shows nothing), so 1..251.
     */
    public static final FloatRange SCALE_RANGE = new FloatRange(1.0F, 251.0F);

    /** The title, then one radio row per label; the row at selected is checked and a click hands its index on. */
    public static void selector(String title, List labels, int selected, Function1 onSelect, Composer composer,
            int changed) {
        composer.startReplaceGroup(-1921512610);
        Texts.Text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        for (int i = 0; i < labels.size(); i++) {
            int index = i;
            composer.startMovableGroup(-1921512611, index);
            PrefFields.choiceRow(String.valueOf(labels.get(i)), i == selected, () -> onSelect.invoke(index), composer);
            composer.endMovableGroup();
        }
        composer.endReplaceGroup();
    }
}
