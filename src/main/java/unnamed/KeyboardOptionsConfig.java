// The keyboard options of a text field as the Java screens build them (the served KeyboardOptions' constructor is not
// open to Java): first is the keyboard type or capitalization, then the IME action and the defaults mask.
package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;
import unnamed.mediautils.MediaUiNamesKt;

public final class KeyboardOptionsConfig {
    public final KeyboardOptions options;

    public KeyboardOptionsConfig(int first, int imeAction, int defaults) {
        this.options = MediaUiNamesKt.KeyboardConfig(first, imeAction, defaults);
    }
}
