/*
 * Forwards animation settings to a view's ViewPropertyAnimator through a weak reference, so
 * holding this object does not keep the view alive. Each method first reads the reference and
 * silently does nothing once the view has been collected. Calls act on whatever animation the
 * view's animator is building, so their order matters.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
    public final WeakReference view;

    public ViewAnimator(final View origin) {
        this.view = new WeakReference<>(origin);
    }

    public final void setAlpha(float alpha) {
        View target = (View) this.view.get();
        if (target != null) {
            target.animate().alpha(alpha);
        }

    }

    public final void cancelAnimation() {
        View target = (View) this.view.get();
        if (target != null) {
            target.animate().cancel();
        }

    }

    public final void setDuration2(long duration) {
        View target = (View) this.view.get();
        if (target != null) {
            target.animate().setDuration(duration);
        }

    }

    /**
     * A null listener clears any listener on the animator. A non-null one is wrapped together with
     * the view before being set.
     */
    public final void setListener2(final AnimatorCallback listener) {
        View target = (View) this.view.get();
        if (target != null) {
            if (listener != null) {
                target.animate().setListener(new AnimatorCallbackAdapter(listener, target));
                return;
            }
            target.animate().setListener(null);
        }

    }

    public final void setTranslationY(float translationY) {
        View target = (View) this.view.get();
        if (target != null) {
            target.animate().translationY(translationY);
        }

    }
}
