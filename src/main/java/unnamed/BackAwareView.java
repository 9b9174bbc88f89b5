// A view whose window's back dispatcher (View.findOnBackInvokedDispatcher, API 33) back callbacks are registered on.
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BackAwareView extends View {
    public BackAwareView(Context context) {
        super(context);
    }
}
