// One web-page layer of the video: the page to show on a virtual display and where and how its picture is drawn.
package unnamed;

/**
 * width x height is the virtual display (page) size; baseScale, scaleMode, offsetX and offsetY place the picture as
 * TextureOverlay reads them; flags pick the passes and cameras it is drawn for (VideoStreamBase.shouldDispatch) and
 * sourceRotation its place among the overlays. target is the layer's id, which VideoStreamer.getSourceIds reports.
 */
public final class StreamRequest {
    public String target;
    public String name;
    public String url;
    public String customCss;
    public int width;
    public int height;
    public float baseScale = 1.0f;
    public int scaleMode;
    public float offsetX;
    public float offsetY;
    public int flags;
    public int sourceRotation;
    public int initialScale;
    public boolean transparentBackground;
    public boolean allowAutoplay;
    /** The layer's place in the stack (its zIndex): a lower one is drawn first. */
    public int order;
}
