// Shrunk holder of the choice dialog's fixed contents and the list divider as ComposableBlock calls them (gk2.p/q/r:
// the title, text and buttons MediaUtils.showChoiceDialog shows; gk2.a: material3 HorizontalDivider), handing on to
// ComposeHelpers and VideoSettingsItems.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import unnamed.mediautils.ComposeHelpers;

public final class gk2 {
    private gk2() {
    }

    /** The choice dialog's title. */
    public static final ComposableLambda p = ComposeHelpers.choiceDialogTitle;
    /** The choice dialog's text. */
    public static final ComposableLambda q = ComposeHelpers.choiceDialogText;
    /** The choice dialog's buttons. */
    public static final ComposableLambda r = ComposeHelpers.choiceDialogButtons;

    /** HorizontalDivider(modifier, thickness, color); null, zero and zero take the served defaults. */
    public static void a(Modifier modifier, float thickness, long color, Composer composer, int changed) {
        VideoSettingsItems.divider(modifier, thickness, color, composer, changed);
    }
}
