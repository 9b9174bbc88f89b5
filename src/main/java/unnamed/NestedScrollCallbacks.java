/*
 * Callback set for nested scrolling with NestedScrollView, covering before and after each scroll,
 * scroll start and stop, and whether an axis is accepted.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollCallbacks {
    void onPreScroll(int i, int i2, int i3, int[] iArr);

    void onScrolled(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4, int i5);

    void onScrollStarted(View view, View view2, int i, int i2);

    void onScrollStopped(View view, int i);

    boolean onAxisAccepted(View view, View view2, int i, int i2);
}
