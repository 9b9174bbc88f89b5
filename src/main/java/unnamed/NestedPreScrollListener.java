/*
 * Adds to NestedScrollCallbacks a pre-scroll hook that receives the scroll deltas and a consumed
 * array.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public interface NestedPreScrollListener extends NestedScrollCallbacks {
    void onNestedPreScroll(NestedScrollView target, int dx, int dy, int unconsumedX, int unconsumedY, int type, int[] consumed);
}
