// The input method manager of a text input view (the copy of Compose's InputMethodManagerImpl): the view, the
// platform InputMethodManager made when first needed, and the software keyboard controller of the view.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImeBridge {
    public final View view;
    public final Lazy<InputMethodManager> imeManager;
    /** Shows and hides the keyboard for the view. */
    public final Object keyboardController;

    public ImeBridge(View view, Object keyboardController) {
        this.view = view;
        this.imeManager = LazyKt.lazy(() -> (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        this.keyboardController = keyboardController;
    }
}
