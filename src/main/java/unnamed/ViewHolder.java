// The view a text context menu is shown over, with the floating action mode that shows it (ActionModeHost).
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewHolder extends ActionModeHost {
    public final View view;

    public ViewHolder(View view) {
        this.view = view;
        this.session = new SnapshotStateObserver(command -> {
            // Change callbacks run on the view's thread: at once when already there, else posted.
            Handler handler = view.getHandler();
            if (handler == null || handler.getLooper() == Looper.myLooper()) {
                command.invoke();
            } else {
                handler.post(command::invoke);
            }
            return Unit.INSTANCE;
        });
    }

    /** Watches the reads of the shown menu's data, so a change refreshes the action mode; cleared when the menu ends. */
    public final SnapshotStateObserver session;
    /** Cached TaskRunnable kind 4 that finishes the action mode from another thread. */
    public Runnable hideRunnable;
    /** Cached DispatchRunnable kind 0 that starts the action mode on the view's thread. */
    public Runnable showRunnable;
    /** Optional replacement of the menu's ContextMenuPopulator; null keeps it. */
    public Function1<Object, Object> menuTransform;
}
