/*
 * Dismiss listener for a dropdown popup. When the popup closes, it detaches the given global
 * layout listener from the anchor view's tree observer, skipping this when the observer is null.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupLayoutListener implements PopupWindow.OnDismissListener {

    public final SpinnerDropdown popup;
    public final LayoutListener layoutListener;

    public PopupLayoutListener(SpinnerDropdown popup, LayoutListener layoutListener) {
        this.popup = popup;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.popup.anchorView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
