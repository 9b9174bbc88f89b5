// Holder reaching the served zxing-android-embedded views' private and protected state (CameraPreview's state
// listeners, ViewfinderView's preview and frame sizes, CaptureManager's finish-when-closed flag) for
// CameraEventHandler's merged copy of their state listeners; each member reads or writes the served field by reflection.
package unnamed;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class ScannerInternals {
    private ScannerInternals() {
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The preview's state listeners (CameraPreview.stateListeners, an ArrayList). */
    public static ArrayList stateListeners(CameraPreview view) {
        try {
            return (ArrayList) field(CameraPreview.class, "stateListeners").get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The preview a viewfinder follows (ViewfinderView.cameraPreview); null before setCameraPreview. */
    public static CameraPreview cameraPreview(ViewfinderView view) {
        try {
            return (CameraPreview) field(ViewfinderView.class, "cameraPreview").get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the framing rectangle the viewfinder draws (ViewfinderView.framingRect). */
    public static void setFramingRect(ViewfinderView view, Rect framingRect) {
        try {
            field(ViewfinderView.class, "framingRect").set(view, framingRect);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the preview size the viewfinder scales result points by (ViewfinderView.previewSize). */
    public static void setPreviewSize(ViewfinderView view, Size previewSize) {
        try {
            field(ViewfinderView.class, "previewSize").set(view, previewSize);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether closing the camera finishes the activity (CaptureManager.finishWhenClosed, set by closeAndFinish). */
    public static boolean finishWhenClosed(CaptureManager manager) {
        try {
            return field(CaptureManager.class, "finishWhenClosed").getBoolean(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
