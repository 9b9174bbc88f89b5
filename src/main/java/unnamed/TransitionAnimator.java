// Owner of a view-to-view transition: steps the transition between the two views to a fraction.
package unnamed;

import android.view.View;

public interface TransitionAnimator {
    void animate(View start, View end, float fraction);
}
