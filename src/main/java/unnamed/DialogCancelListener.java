/*
 * Cancel listener that finishes the activity held by the given CaptureHandler when the dialog is
 * cancelled, so backing out of the dialog leaves the screen.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final CaptureHandler activity;

    public DialogCancelListener(CaptureHandler activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.activity.finish();
    }
}
