// The zoom slider's range text: the first and the last ratio the camera lists ("1.0 - 10.0"; inferred form).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZoomRangeLabel implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final byte kind;

    public ZoomRangeLabel(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            List ratios = ((ListState) state.getValue()).zoomRatios;
            String text = ratios.isEmpty() ? ""
                    : ZoomValueLabel.ratioAt(ratios, 0) + " - " + ZoomValueLabel.ratioAt(ratios, ratios.size() - 1);
            Texts.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
