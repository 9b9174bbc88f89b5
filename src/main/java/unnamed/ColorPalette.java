// Colours the app's views and screens read by name, as packed Compose colours (Color.value).
package unnamed;

public final class ColorPalette {
    /**
     * The background of the web-page layer's WebView (ActionHandler kind 4): transparent, so only the page's own
     * content covers what lies under the layer (inferred: the view shows a page as a layer over the picture).
     */
    public static final long backgroundColor = 0L;

    private ColorPalette() {
    }

    /** The fill of the hand-built vector icons (bd0's select-all icon): black, tinted when drawn. */
    public static final long defaultColor = ColorHolder.defaultColor;

    /** The stability flag the Compose compiler gives the Color class ($stable: 0, stable); read only as a class touch. */
    public static final int marker = 0;

    /** The layer preview label's text colour: unspecified, so the text style's colour applies (Color.Unspecified). */
    public static final long TEXT_COLOR = 16L;
}
