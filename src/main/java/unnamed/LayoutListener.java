// Listener told when the view tree lays out (the platform OnGlobalLayoutListener).
package unnamed;

import android.view.ViewTreeObserver;

public interface LayoutListener extends ViewTreeObserver.OnGlobalLayoutListener {
}
