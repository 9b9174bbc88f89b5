/*
 * Forwards each frame of a ValueAnimator to TransitionAnimator.animate, passing the same two views
 * every time along with the animator's current animated fraction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TransitionAnimator owner;
    public final View start;
    public final View end;

    public AnimationUpdateListener(TransitionAnimator owner, View view, View view2) {
        this.owner = owner;
        this.start = view;
        this.end = view2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View end = this.end;
        // The fraction is read from the animator on every update rather than kept between frames.
        float animatedFraction = valueAnimator.getAnimatedFraction();
        this.owner.animate(this.start, end, animatedFraction);
    }
}
