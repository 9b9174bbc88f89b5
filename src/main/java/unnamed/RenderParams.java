// What FilterLambda kind 4 hands to its collected items when it renders them: the modifier they are laid out with.
// Inferred from that call (collector.render(params, composer, 0)); nothing else reads it.
package unnamed;

import androidx.compose.ui.Modifier;

public final class RenderParams {
    public final Modifier modifier;

    public RenderParams(Modifier modifier) {
        this.modifier = modifier;
    }
}
