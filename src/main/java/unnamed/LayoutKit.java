// Holder of the camera settings' title lambdas (Texts of string resources) and the padding modifiers of the forms.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import com.softvelum.larixbroadcaster.web.R;
import unnamed.broadcastuihelpers.BroadcastComposables;
import unnamed.mediautils.MediaDialogContents;

public final class LayoutKit {
    public static final ComposableLambda zoomLabel = MediaDialogContents.stringText(-1453651100, R.string.zoom);
    public static final ComposableLambda focusLabel = MediaDialogContents.stringText(-1453651101, R.string.focus_mode_title);
    public static final ComposableLambda whiteBalanceLabel =
            MediaDialogContents.stringText(-1453651102, R.string.awb_mode_title);
    public static final ComposableLambda antibandingLabel =
            MediaDialogContents.stringText(-1453651103, R.string.antibanding_mode_title);
    public static final ComposableLambda focusDistanceLabel =
            MediaDialogContents.stringText(-1453651104, R.string.focus_mode_manual);

    private LayoutKit() {
    }

    /** modifier.padding(start, top, end, bottom) in dp; the parts the call leaves out (mask) are 0. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return BroadcastComposables.DpModifiers.padding(modifier, start, top, end, bottom);
    }

    /** modifier.padding(horizontal, vertical) in dp; a part the call leaves out (mask) is 0. */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int mask) {
        return BroadcastComposables.DpModifiers.padding(modifier, horizontal, vertical, horizontal, vertical);
    }
}
