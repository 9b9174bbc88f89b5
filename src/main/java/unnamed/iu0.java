// Merged Compose lambda under its shrunk name. Kind 2 (ContentItemComposable, a text field's placeholder box): the
// box's graphicsLayer block, which fades the placeholder by setting the layer's alpha to the animated state's value.
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class iu0 implements Function1 {
    public final Object target;
    public final byte kind;

    public iu0(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Inferred from its only caller (ContentItemComposable remembers it per state and hands it to t12.p, the
     * graphicsLayer modifier, around the placeholder): alpha = the placeholder opacity state's Float value.
     */
    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 2:
                ((GraphicsLayerScope) scope).setAlpha(((Number) ((State) target).getValue()).floatValue());
                break;
            default:
                // The other kinds of the merged class are added by their users.
                break;
        }
        return Unit.INSTANCE;
    }
}
