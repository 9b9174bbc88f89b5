// Holder of Compose effect and modifier functions under their shrunk name, handing on to the served Compose.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class t12 {
    private t12() {
    }

    /** LaunchedEffect(key) { block }: block runs in the composition's scope, again whenever key changes. */
    public static void f(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /**
     * modifier.clickable(enabled, onClickLabel, role, onClick); bits 1 to 3 of mask mark enabled, the label and the
     * role as defaulted (every caller leaves the role out).
     */
    public static Modifier m(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
        return Foundation.clickable(modifier, enabled, onClickLabel, onClick, mask);
    }

    /** modifier.graphicsLayer(block): the layer's properties (alpha, translation, ...) set by block when drawn. */
    @SuppressWarnings("unchecked")
    public static Modifier p(Modifier modifier, kotlin.jvm.functions.Function1 block) {
        return androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, block);
    }
}
