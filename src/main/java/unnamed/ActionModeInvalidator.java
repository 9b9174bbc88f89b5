/*
 * Runs one of four callbacks against a shared ViewHolder, chosen by the kind byte given at
 * construction. Kind 0 runs an Action on the thread that owns the holder's view. Kinds 1 and 2
 * invalidate the holder's current action mode or its content rect, and do nothing when no action
 * mode exists. Any other kind starts the holder's session and returns a new ActionModeStarter
 * instead of Unit.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import androidx.activity.result.ActivityResult;
import kotlin.Unit;

public final class ActionModeInvalidator implements ValueCallback {
    public final ViewHolder holder;
    public final byte kind;

    public ActionModeInvalidator(ViewHolder viewHolder, byte b) {
        this.kind = b;
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ViewHolder viewHolder = this.holder;
        switch (this.kind) {
            case 0:
                Action action = (Action) obj;
                View view = viewHolder.view;
                Handler handler = view.getHandler();
                // The action runs inline only when the caller is on the looper behind the view's
                // handler. If the view has no handler, the left side is null, so the action runs
                // inline only on a thread without a looper.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    action.invoke();
                } else {
                    Handler handler2 = view.getHandler();
                    if (handler2 != null) {
                        // Otherwise the action is wrapped and posted to the view's handler, and
                        // this call returns Unit without waiting for it. With no handler at all,
                        // nothing is posted.
                        handler2.post(new PostedAction(action, (byte) 2));
                    }
                }
                return unit;
            case 1:
                ActionMode actionMode = viewHolder.actionMode;
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return unit;
            case 2:
                ActionMode actionMode2 = viewHolder.actionMode;
                if (actionMode2 != null) {
                    actionMode2.invalidateContentRect();
                }
                return unit;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                viewHolder.session.start();
                // Returns a starter bound to the same holder after the session has been started.
                return new ActionModeStarter(viewHolder, (byte) 3);
        }
    }
}
