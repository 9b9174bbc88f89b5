// Shrunk name of Compose's ImageVector.Builder as ButtonLambda builds its icon, handing on to ImageVectorBuilder.
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.List;
import unnamed.streamerutils2.ImageVectorBuilder;

public final class fw1 {
    public final ImageVectorBuilder builder;

    /** ImageVector.Builder(name, sizes in dp, viewport, tint, blend mode, autoMirror); defaults as ImageVectorBuilder. */
    public fw1(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        this.builder = new ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight,
                tintColor, tintBlendMode, autoMirror, defaults);
    }

    /** addPath(nodes, fill = brush), every other argument at its default. */
    @SuppressWarnings("unchecked")
    public static void a(fw1 builder, List nodes, gd4 brush) {
        ImageVectorBuilder.addPath(builder.builder, nodes, brush.brush);
    }

    /** build(). */
    public final ImageVector b() {
        return this.builder.build();
    }
}
