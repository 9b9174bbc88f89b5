/*
 * Runnable posted against a CaptureHandler that ends the scan screen after inactivity, in one of
 * two ways selected by kind.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

public final class InactivityTimeoutTask implements Runnable {
    public final byte kind;
    public final CaptureHandler handler;

    public InactivityTimeoutTask(CaptureHandler captureHandler, byte b) {
        this.kind = b;
        this.handler = captureHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        CaptureHandler captureHandler = this.handler;
        switch (b) {
            // Kind 0 just closes the activity and sets no result.
            case 0:
                Log.d("c50", "Finishing due to inactivity");
                captureHandler.activity.finish();
                return;
            default:
                // Any other kind reports result code 0, which is Activity.RESULT_CANCELED. The
                // result intent carries the SCAN action and TIMEOUT=true, so the caller can tell a
                // timeout from a user cancel; the handler is then finished.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.putExtra("TIMEOUT", true);
                captureHandler.activity.setResult(0, intent);
                captureHandler.finish();
                return;
        }
    }
}
