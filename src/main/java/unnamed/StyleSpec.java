// The foreground style of text (as ui-text's TextForegroundStyle, which the served library keeps internal): a solid
// color, or a brush with its alpha. Members inferred from BrushStyle, its one implementation here.
package unnamed;

import androidx.compose.ui.graphics.Brush;

public interface StyleSpec {
    /** The opacity the brush is drawn with. */
    float getAlpha();

    /** The solid color (packed Compose color); a brush style gives black, since its brush carries the paint. */
    long getColor();

    /** The brush, or null for a solid color. */
    Brush getBrush();
}
