// The web layer editor's form state: the fields its screen reads (name, URL and its check, custom code, draw index,
// orientation, z-order, size, scale, media playback), typed as the screen uses them. Inferred from its one reader
// (ContentLambda's web layer form); the WebLayerConfig entity holds the saved values.
package unnamed;

public final class WebLayerState {
    public final String name;
    public final String url;
    /** The URL's check: EmptyFilter while the URL is valid. */
    public final ValidationError urlValidation;
    /** The form's error line: EmptyFilter for none. */
    public final ValidationError error;
    public final String customCode;
    /** The draw index; null shows as 0. */
    public final Integer drawIndex;
    public final int orientation;
    public final int zOrder;
    /** Relative size: width and height are shares of the frame (0..1); otherwise they are pixels. */
    public final boolean relativeSize;
    public final Float widthPercent;
    public final Float heightPercent;
    public final Float widthPx;
    public final Float heightPx;
    public final float scale;
    public final Boolean playMedia;

    public WebLayerState(String name, String url, ValidationError urlValidation, ValidationError error,
            String customCode, Integer drawIndex, int orientation, int zOrder, boolean relativeSize,
            Float widthPercent, Float heightPercent, Float widthPx, Float heightPx, float scale, Boolean playMedia) {
        this.name = name;
        this.url = url;
        this.urlValidation = urlValidation;
        this.error = error;
        this.customCode = customCode;
        this.drawIndex = drawIndex;
        this.orientation = orientation;
        this.zOrder = zOrder;
        this.relativeSize = relativeSize;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.scale = scale;
        this.playMedia = playMedia;
    }
}
