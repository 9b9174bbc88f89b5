// The floating action mode callback of a text context menu: fills the menu from its ContextMenuPopulator and ends
// the menu's session when the action mode goes away.
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class ActionCallbackWrapper extends ActionMode.Callback2 {
    public final ContextMenuPopulator populator;

    public ActionCallbackWrapper(ContextMenuPopulator populator) {
        this.populator = populator;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return populator.populateMenu(menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return populator.populateMenu(menu);
    }

    /** Each item carries its own click listener (MenuItemClickHandler), so nothing is left to do here. */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        populator.callbacks.close();
    }

    /** The menu floats over the whole view. */
    @Override
    public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        outRect.set(0, 0, view.getWidth(), view.getHeight());
    }
}
