// Holder of the draw invalidation a draw node calls, handing on to the served DrawModifierNode.invalidateDraw.
package unnamed;

import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DrawModifierNodeKt;

public final class DrawInvalidation {
    private DrawInvalidation() {
    }

    /** Asks for the node to be drawn again. */
    public static void invalidateDraw(DrawModifierNode node) {
        DrawModifierNodeKt.invalidateDraw(node);
    }
}
