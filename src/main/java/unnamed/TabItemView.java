// View of one tab, told when a view it shows becomes visible (see LayoutVisibilityListener).
package unnamed;

import android.view.View;

public interface TabItemView {
    void onViewVisible(View view);
}
