// The QR scanning screen's manager (zxing-android-embedded's CaptureManager) as the scan result code reads it: the
// scanning activity, whether the scanned frame is to be saved with the result, and the served manager that ends the
// scan (CaptureManager.closeAndFinish is protected: reached by reflection).
package unnamed;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.CaptureManager;

import java.lang.reflect.Method;

public final class CameraActivity {
    public final CaptureActivity activity;
    public final CaptureManager manager;
    public boolean saveImage;

    public CameraActivity(CaptureActivity activity, CaptureManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    /** Closes the camera and finishes the scanning activity. */
    public void finishScan() {
        try {
            Method method = CaptureManager.class.getDeclaredMethod("closeAndFinish");
            method.setAccessible(true);
            method.invoke(manager);
        } catch (ReflectiveOperationException e) {
            activity.finish();
        }
    }
}
