// The layer editor's resource colour, form modifier and error icon under the shrunk holder name it calls
// (ComposableRenderer.q, r, T), handing on to the served colorResource, weight/verticalScroll and UiKit.errorIcon.
package unnamed.layereditor;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.ColorResources_androidKt;
import unnamed.UiKit;

public final class ComposableRenderer {
    private ComposableRenderer() {
    }

    /** colorResource(id). */
    public static long q(int id, Composer composer) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }

    /**
     * The image layer form's column modifier: the rest of the screen's column, scrolling. Inferred from its receiver
     * (the screen's ColumnScope) and the web layer form, whose column scrolls (UiKit.paddingModifier).
     */
    public static Modifier r(ColumnScope column, Composer composer) {
        return ScrollKt.verticalScroll(column.weight(Modifier.Companion, 1.0F, true), UiKit.rememberScrollState(composer),
                true, null, false);
    }

    /** The error row's icon (Icons.Filled.Warning, as the web layer form's). */
    public static ImageVector T() {
        return UiKit.errorIcon();
    }
}
