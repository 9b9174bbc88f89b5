// Base of the TextView emoji helpers (a copy of androidx.emoji2's package-private EmojiTextViewHelper.HelperInternal): by default it leaves the view's text handling as it is.
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

public abstract class EmojiViewHelper {
    /** Called with the view's all-caps flag; a helper re-wraps the transformation method when it turns on. */
    public void applyEnabled(boolean allCaps) {
    }

    /** Turns emoji processing of the view on or off. */
    public void setEnabled(boolean enabled) {
    }

    /** The transformation method the view should use in place of transformationMethod. */
    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    /** The input filters the view should use in place of filters. */
    public InputFilter[] updateFilters(InputFilter[] filters) {
        return filters;
    }

    public boolean isEnabled() {
        return false;
    }
}
