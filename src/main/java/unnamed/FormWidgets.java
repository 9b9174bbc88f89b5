// Holder of the settings forms' number field and link button (FormWidgets.numberField, linkButton), handing on to the
// served material3 OutlinedTextField (through PrefFields) and TextButton. Plainest working form, inferred from the calls.
package unnamed;

import android.net.Uri;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UriHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormWidgets {
    private FormWidgets() {
    }

    /**
     * A one-line number field labelled with labelRes; the value is shown as its digits and onValueChange receives the
     * text as typed (the view model parses it). Default bits: 1 modifier, 16 supporting, 32 imeAction.
     */
    public static void numberField(Modifier modifier, int labelRes, int value, Function1 onValueChange,
            Function2 supporting, int imeAction, Composer composer, int changed, int defaults) {
        PrefFields.outlined((defaults & 1) != 0 ? null : modifier, StringRes.get(labelRes, composer), null,
                String.valueOf(value), onValueChange, false, (defaults & 16) != 0 ? null : supporting,
                PrefFields.KEYBOARD_NUMBER, (defaults & 32) != 0 ? PrefFields.IME_DEFAULT : imeAction, false, composer);
    }

    /** A text button labelled with labelRes that opens uri through the composition's UriHandler. */
    public static void linkButton(Modifier modifier, int labelRes, Object icon, Uri uri, UriHandler uriHandler,
            Composer composer, int changed, int defaults) {
        String label = StringRes.get(labelRes, composer);
        Function0 open = () -> {
            uriHandler.openUri(uri.toString());
            return Unit.INSTANCE;
        };
        Function3<Object, Composer, Integer, Unit> content = (scope, c, ch) -> {
            PrefFields.label(label).invoke(c, 0);
            return Unit.INSTANCE;
        };
        // a null modifier (the layer form's calls) takes the served default
        Buttons.TextButton(open, modifier, true, null, null, null, content, composer, 0, modifier == null ? 0x3E : 0x3C);
    }

    /** extras with a screen's creation callback added (Hilt's withCreationCallback). */
    public static androidx.lifecycle.viewmodel.CreationExtras withCreationCallback(
            androidx.lifecycle.viewmodel.CreationExtras extras, Function1 callback) {
        return ViewModelLookup.withCreationCallback(extras, callback);
    }
}
