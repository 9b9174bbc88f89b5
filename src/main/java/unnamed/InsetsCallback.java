// The insets listener WindowInsetsAdapter hands the wrapped insets to: androidx.core's OnApplyWindowInsetsListener
// under the project's method name (onApplyInsets), so a value of it is also the served listener.
package unnamed;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface InsetsCallback extends OnApplyWindowInsetsListener {
    /** The insets to apply for view, given the ones it received. */
    WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return onApplyInsets(view, insets);
    }
}
