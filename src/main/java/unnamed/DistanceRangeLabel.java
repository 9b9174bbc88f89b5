// The focus distance slider's range text (kind 17): the focus range's min and max through the screen's DecimalFormat
// ("min - max"; inferred form).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.text.DecimalFormat;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DistanceRangeLabel implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final DecimalFormat format;
    public final byte kind;

    public DistanceRangeLabel(MutableState state, DecimalFormat format, byte kind) {
        this.state = state;
        this.format = format;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            FocusRange range = ((ListState) state.getValue()).focusRange;
            String text = format.format(range.min) + " - " + format.format(range.max);
            Texts.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
