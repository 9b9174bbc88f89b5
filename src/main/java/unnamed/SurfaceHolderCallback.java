/*
 * Surface callback shared by two hosts, selected by kind. Kind 0 drives a streaming activity: it
 * binds the stream service once the surface exists, sends resize events, and tears down and
 * unbinds when the surface goes. Every other kind drives a barcode camera preview, refreshing it
 * when the surface changes or is destroyed. Each method casts target to the type its kind expects.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;

import com.journeyapps.barcodescanner.BarcodeView;

public final class SurfaceHolderCallback implements SurfaceHolder.Callback {
    public final byte kind;
    public final KeyEvent.Callback target;

    /**
     * target must be a StreamerActivity2 when b is 0 and a BarcodeView otherwise; a mismatch fails
     * with ClassCastException in the callback methods.
     */
    public SurfaceHolderCallback(KeyEvent.Callback obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    // Intentionally empty.
    private final void noOp(SurfaceHolder surfaceHolder) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // i2 and i3 are the new surface width and height; i is the pixel format and is not used.
        byte b = this.kind;
        KeyEvent.Callback obj = this.target;
        switch (b) {
            case 0:
                surfaceHolder.getClass();
                ByteTagged debugTrace = DebugTrace.logger;
                Object[] objArr = new Object[0];
                debugTrace.getClass();
                ByteTagged.logInfo(objArr);
                BaseStreamerService baseStreamerService = ((StreamerActivity2) obj).viewModel;
                // Before the service has connected there is no viewModel, and the resize is
                // dropped.
                if (baseStreamerService != null) {
                    baseStreamerService.launchWith(new ResizeAction(i2, i3));
                    return;
                }
                return;
            default:
                // A null holder is logged and ignored for the preview.
                if (surfaceHolder == null) {
                    int i4 = CameraPreviewBase.logMarker;
                    Log.e("u30", "*** WARNING *** surfaceChanged() gave us a null surface!");
                    return;
                } else {
                    // The new wrapper around the view gets the new size, and the preview is
                    // refreshed with it.
                    CameraPreviewBase preview = new CameraPreviewBase((BarcodeView) obj);
                    preview.surfaceSize = new PreviewSize(i2, i3);
                    preview.refreshPreview();
                    return;
                }
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        switch (this.kind) {
            case 0:
                surfaceHolder.getClass();
                ByteTagged debugTrace = DebugTrace.logger;
                Object[] objArr = new Object[0];
                debugTrace.getClass();
                ByteTagged.logInfo(objArr);
                StreamerActivity2 streamerActivity2 = (StreamerActivity2) this.target;
                // A second create while a holder is already stored is logged as an error, and the
                // first holder is kept.
                if (streamerActivity2.surfaceHolder != null) {
                    ByteTagged.logError();
                    return;
                }
                streamerActivity2.surfaceHolder = surfaceHolder;
                // -1.0 is passed as the preview layout's aspect ratio at this point.
                streamerActivity2.getBinding().previewLayout.setAspectRatio(-1.0d);
                Intent intent = streamerActivity2.launchIntent;
                if (intent != null) {
                    // Binding happens only once a surface exists and only if a launch intent is
                    // set; the 0 flags mean the service is not auto-created.
                    streamerActivity2.bindService(intent, streamerActivity2.streamReceiver, 0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        byte b = this.kind;
        KeyEvent.Callback obj = this.target;
        switch (b) {
            case 0:
                surfaceHolder.getClass();
                ByteTagged debugTrace = DebugTrace.logger;
                Object[] objArr = new Object[0];
                debugTrace.getClass();
                ByteTagged.logInfo(objArr);
                StreamerActivity2 streamerActivity2 = (StreamerActivity2) obj;
                // The holder is cleared and jobs are stopped first. DESTROYED is sent while the
                // viewModel is still referenced; the reference is then dropped and the service
                // unbound.
                streamerActivity2.surfaceHolder = null;
                streamerActivity2.stopJobs();
                BaseStreamerService baseStreamerService = streamerActivity2.viewModel;
                if (baseStreamerService != null) {
                    baseStreamerService.launchWith(SurfaceEvent.DESTROYED);
                }
                streamerActivity2.viewModel = null;
                streamerActivity2.unbindService(streamerActivity2.streamReceiver);
                return;
            default:
                // For the preview, destruction just triggers a refresh through a new wrapper.
                new CameraPreviewBase((BarcodeView) obj).refreshPreview();
                return;
        }
    }
}
