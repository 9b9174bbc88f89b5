// Holder of the empty modifier: the served Modifier companion, the Modifier that adds nothing.
package unnamed;

import androidx.compose.ui.Modifier;

public final class EmptyModifier {
    public static final Modifier INSTANCE = Modifier.Companion;

    private EmptyModifier() {
    }
}
