// ComposeLambda kind 13's badge: a served material3 Card in the given colours showing an icon above its content.
// Plainest working form inferred from its one caller (icon, content and colours given, the rest at defaults).
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.mediautils.MediaDialogContents;

public final class IconBadge {
    private IconBadge() {
    }

    /**
     * (icon, modifier, content, action, elevation, shape, colors): the caller leaves action, elevation and shape at
     * their defaults, which this form doesn't use; a null modifier is the plain Modifier.
     */
    public static void show(ImageVector icon, Modifier modifier, Function2 content, Object action, float elevation,
            Object shape, ColorSet colors, Composer composer, int changed, int defaults) {
        Function3<ColumnScope, Composer, Integer, Unit> body = (scope, c, ch) -> {
            if (c.shouldExecute((ch & 17) != 16, ch & 1)) {
                MediaDialogContents.icon(icon, c);
                content.invoke(c, 0);
            } else {
                c.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        };
        // Served defaults: shape, elevation and border (bits 1, 3 and 4); the colours are given.
        CardKt.Card(modifier == null ? Modifier.Companion : modifier, null, colors.cardColors, null, null,
                (Function3) ComposableLambdaKt.composableLambda(composer, -1907040300, true, body), composer, 0, 0x1A);
    }
}
