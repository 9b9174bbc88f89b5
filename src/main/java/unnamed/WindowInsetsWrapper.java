/*
 * Subclass of WindowInsetsImpl whose two constructors pass straight through: one takes platform
 * WindowInsets, the other another wrapper.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsWrapper extends WindowInsetsImpl {
    public WindowInsetsWrapper(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    public WindowInsetsWrapper(WindowInsetsCompat windowInsetsCompat, WindowInsetsWrapper windowInsetsCompatWrapper) {
        super(windowInsetsCompat, windowInsetsCompatWrapper);
    }
}
