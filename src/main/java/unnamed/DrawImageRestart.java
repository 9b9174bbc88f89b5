// The restart block of PainterHelper.DrawImage (an icon of an ImageVector): recomposition calls DrawImage again with
// the same arguments and the caller's flags marked as forced.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawImageRestart implements Function2<Composer, Integer, Unit> {
    private final ImageVector vector;
    private final String description;
    private final Modifier modifier;
    private final long tint;
    private final int changed;
    private final int defaults;

    public DrawImageRestart(ImageVector vector, String description, Modifier modifier, long tint, int changed,
            int defaults) {
        this.vector = vector;
        this.description = description;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        PainterHelper.DrawImage(vector, description, modifier, tint, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
