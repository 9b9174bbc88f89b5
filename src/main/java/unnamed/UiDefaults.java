// Holder of the update screen's default modifier and link text style, handing on to Modifier.Companion and the served material3 typography.
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class UiDefaults {
    private UiDefaults() {
    }

    /** The plain Modifier. */
    public static Modifier defaultModifier() {
        return Modifier.Companion;
    }

    /** The theme's bodyLarge text style (inferred: the links are body text of the screen). */
    public static TextStyle defaultTextStyle(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyLarge();
    }
}
