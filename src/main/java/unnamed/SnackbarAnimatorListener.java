/*
 * An animator listener tied to a SnackbarController, with kind choosing the behaviour. At the end,
 * kinds 0 and 2 call onHidden, and kind 1 and all others call onShown. At the start, kind 1 fades
 * the layout's h view in from alpha 0, and its i view too when visible. Kind 2 fades them out from
 * alpha 1, and other kinds do only the base behaviour.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimatorListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final SnackbarController snackbar;

    public SnackbarAnimatorListener(SnackbarController controller, byte b) {
        this.kind = b;
        this.snackbar = controller;
    }

    /**
     * The int argument is not stored; this behaves like the two-argument constructor.
     */
    public SnackbarAnimatorListener(SnackbarController controller, int i, byte b) {
        this.kind = b;
        this.snackbar = controller;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        byte b = this.kind;
        SnackbarController controller = this.snackbar;
        switch (b) {
            case 0:
                controller.onHidden();
                break;
            case 1:
                controller.onShown();
                break;
            case 2:
                controller.onHidden();
                break;
            default:
                controller.onShown();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        byte b = this.kind;
        SnackbarController controller = this.snackbar;
        switch (b) {
            case 1:
                SnackbarContentLayout layout = controller.contentLayout;
                layout.h.setAlpha(0.0f);
                ViewPropertyAnimator fadeIn = layout.h.animate().alpha(1.0f).setDuration(controller.fadeInDuration);
                // The delay makes the fade end together with the slide; a slide of 250 ms and a
                // fade of 180 ms give a 70 ms delay.
                long startDelay = controller.slideDuration - controller.fadeInDuration;
                fadeIn.setInterpolator(layout.k).setStartDelay(startDelay).start();
                // Visibility 0 is View.VISIBLE, so a hidden i view is left untouched.
                if (layout.i.getVisibility() == 0) {
                    layout.i.setAlpha(0.0f);
                    layout.i.animate().alpha(1.0f).setDuration(controller.fadeInDuration).setInterpolator(layout.k).setStartDelay(startDelay).start();
                }
                break;
            case 2:
                SnackbarContentLayout layout3 = controller.contentLayout;
                layout3.h.setAlpha(1.0f);
                ViewPropertyAnimator fadeOut = layout3.h.animate().alpha(0.0f).setDuration(controller.fadeOutDuration);
                // Fade-out starts at once with no delay and uses the fade-out duration.
                fadeOut.setInterpolator(layout3.k).setStartDelay(0L).start();
                if (layout3.i.getVisibility() == 0) {
                    layout3.i.setAlpha(1.0f);
                    layout3.i.animate().alpha(0.0f).setDuration(controller.fadeOutDuration).setInterpolator(layout3.k).setStartDelay(0L).start();
                }
                break;
            default:
                super.onAnimationStart(animator);
        }
    }
}
