// Holder of Spacer as the layer editor calls it (LabelText.g), handing on to Spacers.
package unnamed.layereditor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import unnamed.Spacers;

public final class LabelText {
    private LabelText() {
    }

    public static void g(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}
