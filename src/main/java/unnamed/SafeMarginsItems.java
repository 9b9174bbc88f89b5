// The safe margins settings' fixed titles: composable lambdas showing a string resource.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import com.softvelum.larixbroadcaster.web.R;
import unnamed.mediautils.MediaDialogContents;

public final class SafeMarginsItems {
    public static final ComposableLambda showMarginsTitle =
            MediaDialogContents.stringText(-884123507, R.string.show_safe_margins_title);

    private SafeMarginsItems() {
    }
}
