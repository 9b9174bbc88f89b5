/*
 * Forwards each window-insets dispatch to an InsetsCallback as WindowInsetsCompat and returns the
 * callback's result. Below API 30 it also records the insets against the stored view and passes
 * repeated identical insets straight through. After new insets, it calls requestApplyInsets on the
 * dispatching view. From API 30 it only stores the insets and forwards them.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

public final class WindowInsetsAdapter implements View.OnApplyWindowInsetsListener {
    public final InsetsCallback listener;
    public final View view;
    public WindowInsetsCompat lastInsets;

    public WindowInsetsAdapter(View view, InsetsCallback listener) {
        this.view = view;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        WindowInsetsCompat wrapped = WindowInsetsCompat.toWindowInsetsCompat(insets, view);
        if (Build.VERSION.SDK_INT < 30) {
            InsetsHelper.recordInsets(insets, this.view);
            // Same insets as last time: skip storing and re-requesting
            if (wrapped.equals(this.lastInsets)) {
                return this.listener.onApplyInsets(view, wrapped).toWindowInsets();
            }
        }
        this.lastInsets = wrapped;
        WindowInsetsCompat result = this.listener.onApplyInsets(view, wrapped);
        if (Build.VERSION.SDK_INT >= 30) {
            return result.toWindowInsets();
        }
        WeakHashMap map = ViewRegistry.viewMap;
        // The request goes to the view passed to this call, which may differ from the view given
        // to the constructor.
        view.requestApplyInsets();
        return result.toWindowInsets();
    }
}
