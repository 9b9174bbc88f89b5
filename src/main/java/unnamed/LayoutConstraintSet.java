// The constraint set a layout state variant loads (ConstraintStateParser): the served ConstraintSet, filled from the
// constraints of a layout resource.
package unnamed;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintSet;

public class LayoutConstraintSet extends ConstraintSet {
    /** Takes the constraints of the layout resource layoutId (ConstraintSet.clone(context, layoutId)). */
    public void apply(Context context, int layoutId) {
        clone(context, layoutId);
    }
}
