/*
 * Holds the objects one rendered display needs: a web view, the presentation and virtual display
 * that show it, the surface and surface texture behind them, and a frame renderer, plus a frame
 * queue, a listener bound to this holder, a rotation and a 4x4 transform matrix. releaseResources
 * detaches the owner and frees each object, nulling its field so a second call frees nothing
 * again.
 */
package unnamed;

import android.app.Presentation;
import android.graphics.SurfaceTexture;
import android.hardware.display.VirtualDisplay;
import android.view.Surface;
import android.webkit.WebView;

public final class DisplayResources {
    public RenderTarget owner;
    public FrameRenderer encoder;
    public StreamRequest source;
    public WebView webView;
    public Presentation presentation;
    public VirtualDisplay virtualDisplay;
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final FrameQueue surfaceQueue = new FrameQueue();
    public final SurfaceFrameListener listener = new SurfaceFrameListener(this);
    public boolean active;
    public int rotation;
    public final float[] transformationMatrix = new float[16];

    public DisplayResources(RenderTarget streamProvider) {
        this.owner = streamProvider;
    }

    public final void releaseResources() {
        owner = null;
        if(webView!=null) {
            webView.destroy();
            webView = null;
        }
        if(presentation!=null) {
            presentation.cancel();
            presentation = null;
        }
        if(virtualDisplay!=null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if(surface!=null) {
            surface.release();
            surface = null;
        }
        if(surfaceTexture!=null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if(encoder!=null) {
            // The renderer is released only when its texture id is zero or more; either way the
            // field is cleared.
            if(encoder.textureId >= 0) encoder.release();
            encoder = null;
        }
    }
}
