// Holder of Modifier.background as the layer editor's preview canvas calls it (BackgroundModifier.g, o0), handing on
// to unnamed.BackgroundModifier.background with the served RectangleShape.
package unnamed.layereditor;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class BackgroundModifier {
    private BackgroundModifier() {
    }

    /** RectangleShape (background's default shape). */
    public static final Shape o0 = RectangleShapeKt.getRectangleShape();

    /** modifier.background(color, shape). */
    public static Modifier g(Modifier modifier, long color, Shape shape) {
        return unnamed.BackgroundModifier.background(modifier, color, shape);
    }
}
