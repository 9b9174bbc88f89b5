// Holder of the font weights the screens name, the served FontWeight.Companion's.
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    public static final FontWeight BOLD = FontWeight.Companion.getBold();

    private FontWeights() {
    }
}
