// The touch listener of the web-page view ActionHandler kind 4 makes: it takes every touch, so the page shown as a
// layer is not scrolled or clicked (inferred from its name and its one user).
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
