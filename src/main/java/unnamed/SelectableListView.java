// A list view whose selected child can be drawn enabled or not (AbsListView.setSelectedChildViewEnabled, API 33).
package unnamed;

import android.content.Context;
import android.widget.AbsListView;

public abstract class SelectableListView extends AbsListView {
    public SelectableListView(Context context) {
        super(context);
    }
}
