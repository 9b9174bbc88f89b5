// The keyboard options of the image layer form's markup field as it builds them (new InputOptions(type, ime, mask)):
// the same two codes FieldKeyboards.options reads (2 Ascii keys; ime 0 none), turned into the served KeyboardOptions.
package unnamed.layereditor;

import androidx.compose.foundation.text.KeyboardOptions;
import unnamed.FieldKeyboards;

public final class InputOptions {
    public final int keyboardType;
    public final int imeAction;

    /** mask: the shrunk constructor's default bits; the other options keep their defaults. */
    public InputOptions(int keyboardType, int imeAction, int mask) {
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    public KeyboardOptions toKeyboardOptions() {
        return FieldKeyboards.options(keyboardType, imeAction);
    }
}
