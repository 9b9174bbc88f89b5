/*
 * Holds an EditText weakly. scheduleRun posts this task to the view's Handler, and run then calls
 * KeyboardHelper.show on that view.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class ShowKeyboardTask extends ViewStateCallback implements Runnable {
    public final WeakReference viewRef;

    public ShowKeyboardTask(EditText editText) {
        this.viewRef = new WeakReference(editText);
    }

    @Override
    public final void scheduleRun() {
        Handler handler;
        EditText editText = (EditText) viewRef.get();
        // Nothing is posted if the view has been collected or is not attached to a Handler.
        if (editText == null || (handler = editText.getHandler()) == null) {
            return;
        }
        handler.post(this);
    }

    @Override
    public final void run() {
        // The view is read again here, because it can be collected between posting and running.
        KeyboardHelper.show((EditText) viewRef.get(), 1);
    }
}
