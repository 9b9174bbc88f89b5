/*
 * Watches the insets that a view receives and starts a value animation when some inset types grow
 * or shrink between two deliveries. Each call compares the new insets with lastInsets, which the
 * constructor seeds from the view's root insets rebuilt through a version-specific builder. Types
 * whose four sides all moved the same way go into a grown mask or a shrunk mask. Those masks pick
 * the interpolator and the duration, build an AnimationState that is dispatched through
 * InsetsHelper, and hand the animator to a runner that is registered as a pre-draw and
 * attach-state listener. Each return either passes the insets back unchanged, when the view
 * carries the on-apply-listener tag, or lets the view apply them itself.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import com.softvelum.larixbroadcaster.web.R;

import java.util.Objects;
import java.util.WeakHashMap;

public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {
    public final InsetsListener callback;
    /**
     * Insets from the previous delivery, used as the baseline for each comparison; it stays null
     * until root insets are found or a delivery is recorded.
     */
    public WindowInsetsCompat lastInsets;

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // A view that has not been laid out gets no animation; its insets are only recorded as the
        // new baseline.
        if (!v.isLaidOut()) {
            lastInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v);
            if (v.getTag(R.id.tag_on_apply_window_listener) != null) {
                return insets;
            } else {
                return v.onApplyWindowInsets(insets);
            }
        }

        WindowInsetsCompat currentInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v);
        WindowInsetsImpl impl = currentInsets.a;
        WindowInsetsCompat previousInsets = lastInsets;
        // With no recorded baseline, the view's root insets are used and stored in its place.
        if (previousInsets == null) {
            WeakHashMap registry = ViewRegistry.entries;
            previousInsets = ViewTags.getRootWindowInsets(v);
            this.lastInsets = previousInsets;
        }

        // If there are still no baseline insets, the current insets become the baseline and no
        // animation starts.
        if (previousInsets == null) {
            lastInsets = currentInsets;
            if (v.getTag(R.id.tag_on_apply_window_listener) != null) {
                return insets;
            } else {
                return v.onApplyWindowInsets(insets);
            }
        }

        InsetsListener callbackHolder = InsetsHelper.getListener(v);
        // These exact insets were already dispatched through the view's listener, so no new
        // animation starts and lastInsets is left as it was.
        if (callbackHolder != null && Objects.equals((WindowInsetsCompat) callbackHolder.dispatchedInsets, currentInsets)) {
            if (v.getTag(R.id.tag_on_apply_window_listener) != null) {
                return insets;
            }
            return v.onApplyWindowInsets(insets);
        }

        // Collect the inset types that grew and those that shrank.
        final int[] arr1 = new int[1];
        final int[] arr2 = new int[1];
        WindowInsetsCompat startToEndInsets = lastInsets;
        // Walks the ten single-bit type masks 1, 2, 4 through 512, comparing each type's current
        // insets against the baseline.
        for (int i = 1; i <= 512; i *= 2) {
            int type = i;
            Insets2 a = impl.getInsets(type);
            Insets2 b = startToEndInsets.a.getInsets(type);
            // Are all components of a no larger than those of b?
            boolean aIsSmaller = a.left <= b.left && a.top <= b.top && a.right <= b.right && a.bottom <= b.bottom;
            // Are all components of a no smaller than those of b?
            boolean bIsSmaller = a.left >= b.left && a.top >= b.top && a.right >= b.right && a.bottom >= b.bottom;

            // A type counts only when all its sides moved one way. If bottom goes from 0 to 100
            // and the other sides stay equal, aIsSmaller is false and bIsSmaller is true, so the
            // type is added. Equal insets make both flags true and mixed changes make both false,
            // and either case is ignored.
            if (aIsSmaller != bIsSmaller) {
                if (!aIsSmaller) {
                    arr1[0] = arr1[0] | type;
                } else {
                    arr2[0] = arr2[0] | type;
                }
            }
        }
        final int addedTypes = arr1[0];
        final int removedTypes = arr2[0];
        final int insetTypes = addedTypes | removedTypes;
        // When no type grew or shrank, only the baseline is updated.
        if (insetTypes == 0) {
            lastInsets = currentInsets;
            if (v.getTag(R.id.tag_on_apply_window_listener) != null) {
                return insets;
            }
            return v.onApplyWindowInsets(insets);
        }

        WindowInsetsCompat endToStartInsets = lastInsets;
        // Pick the interpolator from the types that appeared or disappeared.
        Interpolator insetsInterpolator =
                (addedTypes & 8) != 0
                        ? InsetsHelper.FAST_OUT_SLOW_IN
                        : (removedTypes & 8) != 0
                        ? InsetsHelper.LINEAR_OUT_SLOW_IN
                        : (addedTypes & 0x207) != 0
                        ? InsetsHelper.FAST_OUT_LINEAR_IN
                        : (removedTypes & 0x207) != 0
                        ? InsetsHelper.LINEAR_IN
                        : null;
        // The interpolator is null when none of the tested bits matched. The duration is 160 when
        // bit 8 is among the changed types and 250 otherwise, and the animator reads it back from
        // the state's control.
        long duration = (insetTypes & 8) != 0 ? 160 : 250;
        AnimationState runningAnimation =
                new AnimationState(insetTypes, insetsInterpolator, duration);
        runningAnimation.control.setFraction(0f);

        final ValueAnimator anim =
                ValueAnimator.ofFloat(0f, 1f).setDuration(runningAnimation.control.getDuration());

        final Insets2 startTypeInsets = impl.getInsets(insetTypes);
        final Insets2 endTypeInsets = endToStartInsets.a.getInsets(insetTypes);

        // Taking the per-side minimum and maximum of the current and old insets gives bounds that
        // do not depend on direction. For example, bottom 100 now and 0 before gives a lower bound
        // of 0 and an upper bound of 100.
        final Insets2 startLowerBound =
                Insets2.of(
                        Math.min(startTypeInsets.left, endTypeInsets.left),
                        Math.min(startTypeInsets.top, endTypeInsets.top),
                        Math.min(startTypeInsets.right, endTypeInsets.right),
                        Math.min(startTypeInsets.bottom, endTypeInsets.bottom));

        final Insets2 endHigherBound =
                Insets2.of(
                        Math.max(startTypeInsets.left, endTypeInsets.left),
                        Math.max(startTypeInsets.top, endTypeInsets.top),
                        Math.max(startTypeInsets.right, endTypeInsets.right),
                        Math.max(startTypeInsets.bottom, endTypeInsets.bottom));

        DownloadRequest bounds = new DownloadRequest(startLowerBound, endHigherBound, (byte) 25);

        // The state is dispatched with the target insets before the animator gets its listeners or
        // is started.
        InsetsHelper.dispatchAnimation(v, runningAnimation, currentInsets, false);

        anim.addUpdateListener(new InsetsUpdateListener(runningAnimation, currentInsets, endToStartInsets, insetTypes, v));
        anim.addListener(new AnimationEndListener(runningAnimation, v));

        InsetsAnimationRunner perPropertyAnimationRunner =
                new InsetsAnimationRunner(v, runningAnimation, bounds, anim);
        if (v == null) {
            throw new NullPointerException("view == null");
        }
        // The runner is not started here; this object is registered as both a pre-draw listener
        // and an attach-state listener and holds the runner.
        PreDrawAttachListener attachAndLayoutListener =
                new PreDrawAttachListener(v, perPropertyAnimationRunner);
        v.getViewTreeObserver().addOnPreDrawListener(attachAndLayoutListener);
        v.addOnAttachStateChangeListener(attachAndLayoutListener);

        // The new insets become the baseline for the next comparison while the animation runs.
        this.lastInsets = currentInsets;
        if (v.getTag(R.id.tag_on_apply_window_listener) != null) {
            return insets;
        }
        return v.onApplyWindowInsets(insets);
    }

    /**
     * Seeds the baseline from the view's root insets, copied through the builder for the running
     * SDK level, or leaves it null when the view has no root insets.
     */
    public InsetsAnimationListener(View view, InsetsListener callback) {
        this.callback = callback;
        WeakHashMap registry = ViewRegistry.entries;
        WindowInsetsCompat rootWindowInsets = ViewTags.getRootWindowInsets(view);
        WindowInsetsCompat result = null;
        if (rootWindowInsets != null) {
            InsetsBuilder builder;
            int version = Build.VERSION.SDK_INT;
            if (version >= 36) {
                builder = new InsetsBuilder36(rootWindowInsets);
            } else {
                if (version >= 35) {
                    builder = new InsetsBuilder35(rootWindowInsets);
                } else {
                    if (version >= 34) {
                        builder = new InsetsBuilder34(rootWindowInsets);
                    } else {
                        if (version >= 31) {
                            builder = new InsetsBuilder31(rootWindowInsets);
                        } else {
                            if (version >= 30) {
                                builder = new InsetsBuilder30(rootWindowInsets);
                            } else {
                                if (version >= 29) {
                                    builder = new InsetsBuilder29(rootWindowInsets);
                                } else {
                                    builder = new InsetsBuilder20(rootWindowInsets);
                                }
                            }
                        }
                    }
                }
            }
            result = builder.build();
        }
        lastInsets = result;
    }
}
