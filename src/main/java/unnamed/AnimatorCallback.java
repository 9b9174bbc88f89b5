// Listener of a view's property animation (start, end, cancel with the view): AndroidX's ViewPropertyAnimatorListener under a project name.
package unnamed;

import androidx.core.view.ViewPropertyAnimatorListener;

public interface AnimatorCallback extends ViewPropertyAnimatorListener {
}
