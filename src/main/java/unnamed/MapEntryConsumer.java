// Releases the values of one of the video/audio pipeline's maps on shutdown; kind picks the map, and so the value type.
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import java.util.function.BiConsumer;

/**
 * kind 0: AudioEncoder, released. 6: the encoder HandlerThread of a role, quit once its queue is done. 7: VideoEncoder,
 * released. 8: FrameSource, its output format dropped (the next encoder builds a new one). 9: RenderTarget, released.
 * 10: CropZoomControl, reset. 11: VideoFrameListener, no longer called for frames. 12: CameraCaptureSession, its
 * captures aborted and the session closed. 13: Surface, released. 14: VideoFrameListener, its texture released and its
 * renderer dropped. Null values are skipped.
 */
public final class MapEntryConsumer implements BiConsumer {
    public final byte kind;

    public MapEntryConsumer(byte kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object key, Object value) {
        if (value == null) {
            return;
        }
        switch (kind) {
            case 0:
                ((AudioEncoder) value).release();
                return;
            case 6:
                ((HandlerThread) value).quitSafely();
                return;
            case 7:
                ((VideoEncoder) value).release();
                return;
            case 8:
                ((FrameSource) value).outputFormat = null;
                return;
            case 9:
                ((RenderTarget) value).release();
                return;
            case 10:
                ((CropZoomControl) value).reset();
                return;
            case 11: {
                SurfaceTexture texture = ((VideoFrameListener) value).surfaceTexture;
                if (texture != null) {
                    texture.setOnFrameAvailableListener(null);
                }
                return;
            }
            case 12: {
                CameraCaptureSession session = (CameraCaptureSession) value;
                try {
                    session.abortCaptures();
                } catch (CameraAccessException | IllegalStateException e) {
                    Log.e("VideoListenerConcurrent", Log.getStackTraceString(e));
                }
                session.close();
                return;
            }
            case 13:
                ((Surface) value).release();
                return;
            case 14: {
                VideoFrameListener listener = (VideoFrameListener) value;
                if (listener.surfaceTexture != null) {
                    listener.surfaceTexture.release();
                    listener.surfaceTexture = null;
                }
                listener.renderer = null;
                return;
            }
            default:
                throw new IllegalStateException("MapEntryConsumer kind " + kind);
        }
    }
}
