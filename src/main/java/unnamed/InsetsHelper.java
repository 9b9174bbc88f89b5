// Holder of androidx.core's insets step that WindowInsetsAdapter calls (ViewCompat's package-private
// callCompatInsetAnimationCallback): the insets go on to the view's insets-animation listener, kept in its tag.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsHelper {
    private InsetsHelper() {
    }

    /** Below API 30, passes insets to the insets-animation listener that androidx.core keeps in the view's tag. */
    public static void recordInsets(WindowInsets insets, View view) {
        Object listener = view.getTag(androidx.core.R.id.tag_window_insets_animation_callback);
        if (listener instanceof View.OnApplyWindowInsetsListener) {
            ((View.OnApplyWindowInsetsListener) listener).onApplyWindowInsets(view, insets);
        }
    }
}
