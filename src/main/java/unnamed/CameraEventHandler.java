/*
 * Routes camera events (error, framing change, start, stop, close) to one of three behaviours
 * chosen by kind. Kind 0 wraps a BarcodeView and forwards each event to every handler in that
 * view's state listener list, so one handler fans out to many. Kind 1 wraps a CaptureHandler and
 * reacts only to errors, by showing a fixed message, and to close, by finishing the activity when
 * the handler asks for that. Any other kind wraps a ViewfinderView and reacts only to framing
 * changes.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.softvelum.larixbroadcaster.web.R;

import java.util.ArrayList;

public final class CameraEventHandler {
    /**
     * Selects the behaviour in every method: 0 fans out, 1 drives a CaptureHandler and anything
     * else a ViewfinderView; owner must match that type or the casts throw ClassCastException.
     */
    public final byte kind;
    public final Object owner;

    public CameraEventHandler(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void notifyError(Exception error) {
        byte kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                ArrayList listeners = ScannerInternals.stateListeners((BarcodeView) owner);
                int size = listeners.size();
                int i = 0;
                // The size is read once before the loop, so listeners added during dispatch are
                // not called in this round.
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((CameraEventHandler) listener).notifyError(error);
                }
                return;
            }
            case 1: {
                CaptureHandler handler = (CaptureHandler) owner;
                // The error object itself is not shown; the user sees one fixed string from
                // resources.
                handler.showError(handler.activity.getString(R.string.zxing_msg_camera_framework_bug));
                return;
            }
            default:
                return;
        }
    }

    public final void notifyFramingChanged() {
        byte kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                ArrayList listeners = ScannerInternals.stateListeners((BarcodeView) owner);
                int size = listeners.size();
                int i = 0;
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((CameraEventHandler) listener).notifyFramingChanged();
                }
                return;
            }
            // A CaptureHandler ignores framing changes.
            case 1:
                break;
            default: {
                ViewfinderView view = (ViewfinderView) owner;
                CameraPreview preview = ScannerInternals.cameraPreview(view);
                if (preview != null) {
                    Rect framingRect = preview.getFramingRect();
                    Size previewSize = preview.getPreviewSize();
                    // Both values are copied only when both are available, so this path never
                    // updates one without the other; if either is null the view keeps its previous
                    // pair.
                    if (framingRect != null && previewSize != null) {
                        ScannerInternals.setFramingRect(view, framingRect);
                        ScannerInternals.setPreviewSize(view, previewSize);
                    }
                }
                // A redraw is requested even when nothing was copied.
                view.invalidate();
                break;
            }
        }
    }

    /**
     * Only kind 0 acts on start and stop; other kinds ignore these events.
     */
    public final void notifyStarted() {
        switch (this.kind) {
            case 0: {
                ArrayList listeners = ScannerInternals.stateListeners((BarcodeView) this.owner);
                int size = listeners.size();
                int i = 0;
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((CameraEventHandler) listener).notifyStarted();
                }
                return;
            }
            default:
                return;
        }
    }

    public final void notifyStopped() {
        switch (this.kind) {
            case 0: {
                ArrayList listeners = ScannerInternals.stateListeners((BarcodeView) this.owner);
                int size = listeners.size();
                int i = 0;
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((CameraEventHandler) listener).notifyStopped();
                }
                return;
            }
            default:
                return;
        }
    }

    public final void notifyClosed() {
        byte kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                ArrayList listeners = ScannerInternals.stateListeners((BarcodeView) owner);
                int size = listeners.size();
                int i = 0;
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((CameraEventHandler) listener).notifyClosed();
                }
                return;
            }
            case 1: {
                CaptureHandler handler = (CaptureHandler) owner;
                // Whether closing the camera should end the screen is read from the handler when
                // the event arrives.
                if (ScannerInternals.finishWhenClosed(handler)) {
                    Log.d("c50", "Camera closed; finishing activity");
                    handler.activity.finish();
                }
                return;
            }
            default:
                return;
        }
    }

    private final void closedHook() {
    }

    private final void errorHook(Exception error) {
    }

    private final void framingHook() {
    }

    private final void startedHook() {
    }

    private final void idleHook() {
    }

    private final void stoppedHook() {
    }

    private final void resetHook() {
    }
}
