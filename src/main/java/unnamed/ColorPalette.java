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
}
