// Placement of one overlay quad: its drawable, texture, position and size in surface pixels and the matrices built from them.
package unnamed;

/**
 * TextureOverlay.updateMatrix writes posX/posY (the quad centre) and scaleX/scaleY (its size), clears matrixReady so that
 * modelViewMatrix is rebuilt, and multiplies it into mvpMatrix. textureId is -1 once the overlay is released.
 */
public final class EglConfigWrapper {
    public final QuadDrawable drawable;
    public int textureId = -1;
    public float posX;
    public float posY;
    public float scaleX;
    public float scaleY;
    public boolean matrixReady;
    public final float[] modelViewMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];

    public EglConfigWrapper(QuadDrawable drawable) {
        this.drawable = drawable;
    }
}
