// The QR scanner's capture manager as the dialog and timer callbacks reach it: zxing-android-embedded's served
// CaptureManager, with the activity it was built for kept where they read it.
package unnamed;

import android.app.Activity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CaptureHandler extends CaptureManager {
    /** The scanning activity (CaptureManager keeps it private). */
    public final Activity activity;

    public CaptureHandler(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
        this.activity = activity;
    }

    /** The timeout's close and finish (the served CaptureManager.closeAndFinish: pause the scanner, then finish). */
    public void finish() {
        closeAndFinish();
    }

    /** The camera-error dialog (the served CaptureManager.displayFrameworkBugMessageAndExit: a message, then finish). */
    public void showError(String message) {
        displayFrameworkBugMessageAndExit(message);
    }
}
