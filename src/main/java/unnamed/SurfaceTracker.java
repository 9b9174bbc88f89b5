package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

// An image overlay of the video pipeline: a bitmap uploaded into the GL texture textureId and drawn by
// TextureOverlay's placement (baseScale, scaleMode, offsets, alignMode). flags pick the passes that draw it
// (VideoStreamBase.shouldDispatch), order its place among the web-page surfaces, key the MD5 of its bitmap.
public final class SurfaceTracker extends TextureOverlay {
    public String key;
    public int flags;
    public int order;
    public Bitmap bitmap;
    /** Set when the bitmap changed and must be uploaded into the texture on the GL thread. */
    public boolean uploadPending;

    public SurfaceTracker(int textureId) {
        this.textureId = textureId;
    }

    /** Keeps the bitmap (and its MD5 key) for the next draw; a null bitmap recycles the one held. */
    public void setBitmap(Bitmap bitmap, String key) {
        Bitmap old = this.bitmap;
        if (old != null && old != bitmap && bitmap == null) {
            old.recycle();
        }
        this.bitmap = bitmap;
        this.key = key;
        this.uploadPending = bitmap != null;
    }

    public void load(Bitmap bitmap, String key) {
        setBitmap(bitmap, key);
    }

    public void detach(Bitmap bitmap, String key) {
        setBitmap(bitmap, key);
    }

    public void setSurface(Bitmap bitmap, String key) {
        setBitmap(bitmap, key);
    }

    /**
     * Draws the bitmap into a width x height surface whose picture is scaled by scaleX/scaleY; the GL context of the
     * surface must be current. Nothing is drawn without a bitmap, texture or program.
     */
    public void render(int width, int height, float scaleX, float scaleY, int mode) {
        Bitmap bmp = this.bitmap;
        if (bmp == null || textureId < 0) {
            return;
        }
        if (program == null) {
            // The first draw makes the 2D-texture program and the quad in the current context; a texture id of 0
            // means none was handed in, so the program makes one.
            program = new GlProgram(0);
            if (textureId == 0) {
                textureId = program.createTexture();
            }
            transform = new EglConfigWrapper(new QuadDrawable(2));
            transform.textureId = textureId;
            uploadPending = true;
        }
        if (uploadPending) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0);
            uploadPending = false;
        }
        updateMatrix(width, height, scaleX, scaleY, bmp.getWidth(), bmp.getHeight());
    }

    /** The overlay layer this tracker shows (LoadedBitmap.layerId); null when it came without one. */
    public String layerId;
}
