/*
 * Caches the platform scroll friction once, when the class is initialized.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ViewScrollDefaults {
    public static final float scrollFriction;

    static {
        scrollFriction = ViewConfiguration.getScrollFriction();
    }
}
