// The camera settings' slider texts, one class picked by kind: the focus distance slider's value (kind 23) and range
// (kind 17, DistanceRangeLabel) through the screen's DecimalFormat, and the zoom slider's value (kind 25,
// ZoomValueLabel: the ratio at the current zoom index through the zoom_ratio string, e.g. "1.5") and range (kind 3,
// ZoomRangeLabel: the first and the last ratio the camera lists). The range forms "min - max" are inferred.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.softvelum.larixbroadcaster.web.R;
import java.text.DecimalFormat;
import java.util.List;

public class DistanceLabel extends GroupContent {
    public final MutableState state;
    public final DecimalFormat format;
    public final byte kind;

    public DistanceLabel(MutableState state, DecimalFormat format, byte kind) {
        this.state = state;
        this.format = format;
        this.kind = kind;
    }

    /** The zoom ratio at index, "" when the camera lists none. */
    static String ratioAt(List ratios, int index) {
        if (ratios.isEmpty()) {
            return "";
        }
        return String.valueOf(ratios.get(Math.max(0, Math.min(ratios.size() - 1, index))));
    }

    private String text(ListState settings, Composer composer) {
        List ratios = settings.zoomRatios;
        switch (kind) {
            case 17:
                return format.format(settings.focusRange.min) + " - " + format.format(settings.focusRange.max);
            case 25:
                return StringRes.format(R.string.zoom_ratio, new Object[]{ratioAt(ratios, Math.round(settings.zoom))}, composer);
            case 3:
                return ratios.isEmpty() ? "" : ratioAt(ratios, 0) + " - " + ratioAt(ratios, ratios.size() - 1);
            default:
                return format.format(settings.focusDistance);
        }
    }

    @Override
    protected void content(Composer composer) {
        Texts.Text(text((ListState) state.getValue(), composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 262142);
    }
}
