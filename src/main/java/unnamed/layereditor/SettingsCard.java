// Holder of the layer forms' URL field as the image layer form calls it (SettingsCard.a), handing on to UrlInput.
package unnamed.layereditor;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.UrlInput;

public final class SettingsCard {
    private SettingsCard() {
    }

    public static void a(int titleRes, Function2 placeholder, String url, Function1 onChange, boolean isError,
            Function2 trailing, int keyboard, Composer composer, int changed, int defaults) {
        UrlInput.field(titleRes, placeholder, url, onChange, isError, trailing, keyboard, composer, changed, defaults);
    }
}
