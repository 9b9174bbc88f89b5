// The connection form's supporting texts under its fields: the error of the URI (kind 16), passphrase (11) and stream
// id (12) field, "" while the field has none; kind 13 (maxbw) has no error of its own and shows nothing (inferred).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class SupportingText extends GroupContent {
    public final MutableState state;
    public final byte kind;

    public SupportingText(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    protected void content(Composer composer) {
        StreamSettings2 settings = (StreamSettings2) state.getValue();
        ValidationError error;
        switch (kind) {
            case 11: error = settings.passphraseError; break;
            case 12: error = settings.streamidError; break;
            case 16: error = settings.uriError; break;
            default: error = null; break;
        }
        String text = error == null ? "" : SliderPrefs.errorText(error, settings.isTalkback, composer, 0, 0);
        Texts.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }
}
