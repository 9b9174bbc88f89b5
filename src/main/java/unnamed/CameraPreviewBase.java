// Handle on a served zxing-android-embedded CameraPreview (BarcodeView) for SurfaceHolderCallback's merged copy of
// its surface callback: surfaceSize and refreshPreview hand on to the preview's own current surface size and its
// start-if-ready step, which the library keeps private (reached by reflection; inferred from the callback's use).
package unnamed;

import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Size;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class CameraPreviewBase {
    /** Stands for the library's log tag, read before the null-surface warning. */
    public static final int logMarker = 0;

    public final CameraPreview view;
    /** The surface size to hand to the preview; null when the surface is gone. */
    public PreviewSize surfaceSize;

    public CameraPreviewBase(CameraPreview view) {
        this.view = view;
    }

    /** Stores surfaceSize as the preview's current surface size and, when there is one, starts the preview if ready. */
    public final void refreshPreview() {
        try {
            Field field = CameraPreview.class.getDeclaredField("currentSurfaceSize");
            field.setAccessible(true);
            PreviewSize size = this.surfaceSize;
            field.set(this.view, size == null ? null : new Size(size.width, size.height));
            if (size != null) {
                Method start = CameraPreview.class.getDeclaredMethod("startPreviewIfReady");
                start.setAccessible(true);
                start.invoke(this.view);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
