// Shrunk name of Compose's SolidColor brush as ButtonLambda fills its icon path, holding the served SolidColor.
package unnamed;

import androidx.compose.ui.graphics.SolidColor;
import unnamed.streamerutils2.StreamerUtils2NamesKt;

public final class gd4 {
    public final SolidColor brush;

    /** SolidColor(color), the color packed as a Long. */
    public gd4(long color) {
        this.brush = StreamerUtils2NamesKt.SolidBrush(color);
    }
}
