// Holder of the settings forms' password field (PasswordInput.field): a one-line outlined field whose text is masked,
// handing on to PrefFields' OutlinedTextField.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PasswordInput {
    private PasswordInput() {
    }

    /** Default bits: 8 isError, 16 supporting, 32 imeAction. */
    public static void field(int labelRes, String value, Function1 onValueChange, boolean isError, Function2 supporting,
            int imeAction, Composer composer, int changed, int defaults) {
        PrefFields.outlined(null, StringRes.get(labelRes, composer), null, value, onValueChange,
                (defaults & 8) == 0 && isError, (defaults & 16) != 0 ? null : supporting, PrefFields.KEYBOARD_PASSWORD,
                (defaults & 32) != 0 ? PrefFields.IME_DEFAULT : imeAction, true, composer);
    }
}
