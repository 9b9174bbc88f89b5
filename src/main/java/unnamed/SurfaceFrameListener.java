// Receives the frames a web-page layer's virtual display renders: latches each into the layer's external texture.
package unnamed;

import android.graphics.SurfaceTexture;
import android.util.Log;

/**
 * The texture belongs to the context of the MAIN target (owner), so that context is made current before updateTexImage.
 * The first latched frame marks the layer active, and only active layers are drawn.
 */
public final class SurfaceFrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public final DisplayResources resources;

    public SurfaceFrameListener(DisplayResources resources) {
        this.resources = resources;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        DisplayResources res = resources;
        RenderTarget target = res.owner;
        // Released layers (owner null) or a texture replaced meanwhile are skipped.
        if (target == null || res.surfaceTexture != surfaceTexture) {
            return;
        }
        try {
            target.makeCurrent();
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(res.transformationMatrix);
            res.active = true;
        } catch (RuntimeException e) {
            Log.e("VideoListener", Log.getStackTraceString(e));
        }
    }
}
