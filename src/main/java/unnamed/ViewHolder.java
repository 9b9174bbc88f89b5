// The view a text context menu is shown over, with the floating action mode that shows it (ActionModeHost).
package unnamed;

import android.view.View;

public final class ViewHolder extends ActionModeHost {
    public final View view;

    public ViewHolder(View view) {
        this.view = view;
    }
}
