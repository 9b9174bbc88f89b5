// Holder of the content-commit call that InputConnectionCompat's commit listener makes, handing on to ViewCompat.
package unnamed;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class InputConnectionUtils {
    private InputConnectionUtils() {
    }

    /** Gives the content to the view's receivers; returns what none of them consumed (null: all taken). */
    public static ContentInfoCompat performCommit(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
