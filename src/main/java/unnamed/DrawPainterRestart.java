// The restart block of PainterHelper.DrawPainter (an icon of a Painter): recomposition calls DrawPainter again with
// the same arguments and the caller's flags marked as forced.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawPainterRestart implements Function2<Composer, Integer, Unit> {
    private final Painter painter;
    private final String description;
    private final Modifier modifier;
    private final long tint;
    private final int changed;

    public DrawPainterRestart(Painter painter, String description, Modifier modifier, long tint, int changed) {
        this.painter = painter;
        this.description = description;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        PainterHelper.DrawPainter(painter, description, modifier, tint, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
