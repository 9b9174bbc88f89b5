// Holder of Compose's graphics-layer defaults, handing on to the served GraphicsLayerScopeKt.
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScopeKt;

public final class GraphicsLayerDefaults {
    /** DefaultShadowColor (Color.Black) as its packed long. */
    public static final long DEFAULT_SHADOW_COLOR = GraphicsLayerScopeKt.getDefaultShadowColor();

    private GraphicsLayerDefaults() {
    }
}
