// Base of ConstraintWidget (constraintlayout's Barrier copy): the served ConstraintLayout helper view,
// androidx.constraintlayout.widget.ConstraintHelper, under the project name.
package unnamed;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintHelper;

public abstract class WidgetBase extends ConstraintHelper {
    public WidgetBase(Context context) {
        super(context);
    }
}
