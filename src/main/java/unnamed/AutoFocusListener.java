/*
 * Forwards each autofocus completion, whether or not it succeeded, to the owner's handler as a
 * kind 6 TaskRunnable that runs later.
 */
package unnamed;

import android.hardware.Camera;

public final class AutoFocusListener implements Camera.AutoFocusCallback {
    public final CameraHolder owner;

    public AutoFocusListener(CameraHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        this.owner.handler.post(new TaskRunnable(this, (byte) 6));
    }
}
