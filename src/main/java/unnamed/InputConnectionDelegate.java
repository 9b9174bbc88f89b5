// An editor's input connection as the handwriting wrapper holds it: the served android InputConnectionWrapper around the view's own connection.
package unnamed;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class InputConnectionDelegate extends InputConnectionWrapper {
    public InputConnectionDelegate(InputConnection target) {
        super(target, false);
    }
}
