// The overlay that draws one web-page layer: the external texture its virtual display renders into, placed by TextureOverlay.
package unnamed;

/**
 * width and height are the page (virtual display) size, which is the view size the quad is fitted by. The texture,
 * program and transform are made by VideoStreamBase.addPresentation on the GL thread of the MAIN target.
 */
public final class FrameRenderer extends TextureOverlay {
    public final int width;
    public final int height;

    public FrameRenderer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Draws the page into a width x height surface whose picture is scaled by scaleX/scaleY; the GL context of that
     * surface must be current. Nothing is drawn before the texture exists or after release.
     */
    public void render(int width, int height, float scaleX, float scaleY, int mode) {
        if (textureId < 0 || program == null || transform == null) {
            return;
        }
        updateMatrix(width, height, scaleX, scaleY, this.width, this.height);
    }
}
