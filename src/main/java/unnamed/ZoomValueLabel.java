// The zoom slider's value text (kind 25): the ratio at the current zoom index, through the zoom_ratio string
// (e.g. "1.5"); kind 3 (ZoomRangeLabel) is its range text.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.softvelum.larixbroadcaster.web.R;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZoomValueLabel implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final byte kind;

    public ZoomValueLabel(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    /** The zoom ratio at index, "" when the camera lists none. */
    static String ratioAt(List ratios, int index) {
        if (ratios.isEmpty()) {
            return "";
        }
        return String.valueOf(ratios.get(Math.max(0, Math.min(ratios.size() - 1, index))));
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ListState settings = (ListState) state.getValue();
            String ratio = ratioAt(settings.zoomRatios, Math.round(settings.zoom));
            Texts.Text(StringRes.format(R.string.zoom_ratio, new Object[]{ratio}, composer), null, 0L, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
