// Holder of the forms' URL field (UrlInput.field): a one-line outlined field with the URI keyboard, handing on to
// PrefFields' OutlinedTextField.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UrlInput {
    private UrlInput() {
    }

    /** Default bits: 2 placeholder, 16 isError, 32 supporting, 64 imeAction. */
    public static void field(int labelRes, Function2 placeholder, String value, Function1 onValueChange,
            boolean isError, Function2 supporting, int imeAction, Composer composer, int changed, int defaults) {
        PrefFields.outlined(null, StringRes.get(labelRes, composer), (defaults & 2) != 0 ? null : placeholder, value,
                onValueChange, (defaults & 16) == 0 && isError, (defaults & 32) != 0 ? null : supporting,
                PrefFields.KEYBOARD_URI, (defaults & 64) != 0 ? PrefFields.IME_DEFAULT : imeAction, false, composer);
    }
}
