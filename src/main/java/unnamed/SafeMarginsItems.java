// The safe margins settings' fixed titles: composable lambdas showing a string resource.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import com.softvelum.larixbroadcaster.web.R;
import unnamed.mediautils.MediaDialogContents;

public final class SafeMarginsItems {
    public static final ComposableLambda showMarginsTitle =
            MediaDialogContents.stringText(-884123507, R.string.show_safe_margins_title);
    // The display switches under the settings they stand for (DisplaySettings vuMeter, grid, horizon).
    public static final ComposableLambda overlayTitle = MediaDialogContents.stringText(-884123513, R.string.show_audio_level_meter_title);
    public static final ComposableLambda secondaryOverlayTitle = MediaDialogContents.stringText(-884123514, R.string.show_grid_popup_title);
    public static final ComposableLambda indicatorTitle = MediaDialogContents.stringText(-884123516, R.string.show_inclinometer_title);

    // Inferred titles (no string resource of the tree names them): new string resources.
    public static final ComposableLambda ratiosTitle = MediaDialogContents.stringText(-884123508, R.string.safe_margins_ratios_title);
    public static final ComposableLambda ratiosSummary = MediaDialogContents.stringText(-884123509, R.string.safe_margins_ratios_summary);
    public static final ComposableLambda marginSizeTitle = MediaDialogContents.stringText(-884123510, R.string.safe_margins_size_title);
    public static final ComposableLambda marginSizeSummary = MediaDialogContents.stringText(-884123511, R.string.safe_margins_size_summary);
    public static final ComposableLambda marginSizeUnit = MediaDialogContents.stringText(-884123512, R.string.safe_margins_size_unit);
    public static final ComposableLambda safeMarginsLinkTitle = MediaDialogContents.stringText(-884123515, R.string.safe_margins_link_title);
    public static final ComposableLambda systemOverlayTitle = MediaDialogContents.stringText(-884123517, R.string.safe_margins_system_overlay_title);

    private SafeMarginsItems() {
    }
}
