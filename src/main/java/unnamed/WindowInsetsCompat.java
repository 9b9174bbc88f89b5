/*
 * Wraps platform WindowInsets in a version-specific implementation object held in a. That object
 * is picked by SDK level when the wrapper is built from platform insets, or copied from another
 * wrapper. toWindowInsetsCompat also fills in root insets, the root view and system UI visibility
 * when the view is attached. toWindowInsets returns the platform object only for Impl20 instances,
 * and equality and hash delegate to a.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
    /**
     * Set only by the static block, to Impl34's default from SDK 34, Impl30's from SDK 30, and
     * WindowInsetsImpl's default otherwise.
     */
    public static WindowInsetsCompat b;
    public final WindowInsetsImpl a;

    /**
     * Copying keeps an implementation class only when the source has that class and the SDK is
     * high enough. The checks run from newest to oldest, so the most specific match wins, and then
     * the source's attach is called with this wrapper. A null source or an unmatched
     * implementation gets a bare WindowInsetsImpl.
     */
    public WindowInsetsCompat(WindowInsetsCompat insets) {
        if (insets != null) {
            WindowInsetsImpl implInsets = insets.a;
            int version = Build.VERSION.SDK_INT;
            if (version >= 35 && implInsets instanceof Impl35) {
                this.a = new Impl35(this, (Impl35) implInsets);
            } else if (version >= 34 && implInsets instanceof Impl34) {
                this.a = new Impl34(this, (Impl34) implInsets);
            } else if (version >= 31 && implInsets instanceof Impl31) {
                this.a = new Impl31(this, (Impl31) implInsets);
            } else if (version >= 30 && implInsets instanceof Impl30) {
                this.a = new Impl30(this, (Impl30) implInsets);
            } else if (version >= 29 && implInsets instanceof Impl29) {
                this.a = new Impl29(this, (Impl29) implInsets);
            } else if (version >= 28 && implInsets instanceof Impl28) {
                this.a = new Impl28(this, (Impl28) implInsets);
            } else if (implInsets instanceof Impl21) {
                this.a = new Impl21(this, (Impl21) implInsets);
            } else if (implInsets instanceof Impl20) {
                this.a = new Impl20(this, (Impl20) implInsets);
            } else {
                this.a = new WindowInsetsImpl(this);
            }
            implInsets.attach(this);
        } else {
            this.a = new WindowInsetsImpl(this);
        }
    }

    /**
     * Subtracts the given amount from each side and clamps at zero. For example, bottom 100 minus
     * 30 gives 70, and bottom 20 minus 30 gives 0.
     */
    public static Insets2 a(Insets2 a, int left, int top, int right, int bottom) {
        int i1 = Math.max(0, a.left - left);
        int i2 = Math.max(0, a.top - top);
        int i3 = Math.max(0, a.right - right);
        int i4 = Math.max(0, a.bottom - bottom);
        // Unchanged insets are returned as they are.
        return (i1 == a.left && i2 == a.top && i3 == a.right && i4 == a.bottom)
                ? a
                : Insets2.of(i1, i2, i3, i4);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets windowInsets, View view) {
        // Null platform insets fail in requireNonNull; the root insets, root view and visibility
        // are filled in only for a view that is attached.
        WindowInsetsCompat insets = new WindowInsetsCompat(Objects.requireNonNull(windowInsets));
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap registry = ViewRegistry.entries;
            WindowInsetsCompat rootInsets = ViewTags.getRootWindowInsets(view);
            WindowInsetsImpl impl = insets.a;
            impl.setRootWindowInsets(rootInsets);
            View rootView = view.getRootView();
            impl.setRootView(rootView);
            impl.updateInsetsFromView(rootView);
            impl.resetInsets();
            int visibility = view.getWindowSystemUiVisibility();
            impl.setSystemUiVisibility(visibility);
        }
        return insets;
    }

    public final WindowInsets toWindowInsets() {
        WindowInsetsImpl implLocal = a;
        // Only an Impl20 instance yields platform insets; any other implementation returns null.
        if (implLocal instanceof Impl20) {
            return ((Impl20) implLocal).platformInsets;
        }
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WindowInsetsCompat)) return false;
        WindowInsetsCompat that = (WindowInsetsCompat) o;
        return Objects.equals(a, that.a);
    }

    @Override
    public final int hashCode() {
        WindowInsetsImpl impl = this.a;
        // A null a hashes to 0, which is consistent with equals, since Objects.equals treats two
        // null fields as equal.
        if (impl == null) {
            return 0;
        }
        return impl.hashCode();
    }

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 34) {
            b = Impl34.DEFAULT_INSETS;
        } else if (sdkInt >= 30) {
            b = Impl30.DEFAULT_INSETS;
        } else {
            b = WindowInsetsImpl.DEFAULT_INSETS;
        }
    }


    /**
     * Picks the newest implementation the SDK allows; below SDK 28 it is always Impl21.
     */
    public WindowInsetsCompat(WindowInsets insets) {
        int version = Build.VERSION.SDK_INT;
        if (version >= 35) {
            a = new Impl35(this, insets);
        } else if (version >= 34) {
            a = new Impl34(this, insets);
        } else if (version >= 31) {
            a = new Impl31(this, insets);
        } else if (version >= 30) {
            a = new Impl30(this, insets);
        } else if (version >= 29) {
            a = new Impl29(this, insets);
        } else if (version >= 28) {
            a = new Impl28(this, insets);
        } else {
            a = new Impl21(this, insets);
        }
    }
}
