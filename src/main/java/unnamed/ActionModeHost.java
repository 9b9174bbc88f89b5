// A text toolbar's floating action mode (null while no menu is shown); TaskRunnable kind 4 finishes it.
package unnamed;

import android.view.ActionMode;

public class ActionModeHost {
    public ActionMode actionMode;
}
