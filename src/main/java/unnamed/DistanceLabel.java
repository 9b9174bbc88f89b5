// The focus distance slider's value text (kind 23): the current focus distance through the screen's DecimalFormat.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.text.DecimalFormat;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DistanceLabel implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final DecimalFormat format;
    public final byte kind;

    public DistanceLabel(MutableState state, DecimalFormat format, byte kind) {
        this.state = state;
        this.format = format;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String text = format.format(((ListState) state.getValue()).focusDistance);
            Texts.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
