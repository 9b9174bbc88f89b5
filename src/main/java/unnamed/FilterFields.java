// Holder of the video-filter editor's text inputs (FilterFields.nameField, numberField), handing on to the served
// material3 OutlinedTextField through PrefFields. Plainest working form, inferred from the calls.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class FilterFields {
    private FilterFields() {
    }

    /** The filter's name field; each edit goes to onNameChange. Inferred: the tree has no label resource, so "Name". */
    public static void nameField(String name, FunctionReferenceBase onNameChange, Composer composer, int changed) {
        PrefFields.outlined(null, "Name", null, name, (Function1) onNameChange, false, null, PrefFields.KEYBOARD_TEXT,
                PrefFields.IME_DEFAULT, false, composer);
    }

    /**
     * One coefficient of the color matrix (label "R", "RG", ...), edited as text and handed to onValueChange as
     * typed (the view model parses it). imeAction 7 (Done) on the last field; default bit 8 leaves it at Default.
     */
    public static void numberField(String label, String value, FunctionReferenceBase onValueChange, int imeAction,
            Composer composer, int changed, int defaults) {
        PrefFields.outlined(null, label, null, value, (Function1) onValueChange, false, null,
                PrefFields.KEYBOARD_NUMBER, (defaults & 8) != 0 ? PrefFields.IME_DEFAULT : imeAction, false, composer);
    }
}
