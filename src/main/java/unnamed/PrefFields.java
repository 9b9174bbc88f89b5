// Holder of the settings forms' text fields and list preferences (PrefFields.textField, listPreference), handing on to
// the served material3 OutlinedTextField, DropdownMenuItem and RadioButton. Plainest working form (inferred from the
// calls): a labelled outlined field; a list preference is its title followed by one radio row per entry.
package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PrefFields {
    private PrefFields() {
    }

    /** KeyboardType.Text, Number, Password and Uri as the served value class holds them. */
    static final int KEYBOARD_TEXT = 1;
    static final int KEYBOARD_NUMBER = 3;
    static final int KEYBOARD_URI = 5;
    static final int KEYBOARD_PASSWORD = 7;

    /** ImeAction.Default, for a field whose caller leaves the action at its default. */
    static final int IME_DEFAULT = 1;

    /** A text with every Text argument at its default. */
    static Function2<Composer, Integer, Unit> label(String text) {
        return (composer, changed) -> {
            Texts.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            return Unit.INSTANCE;
        };
    }

    /**
     * OutlinedTextField(value, onValueChange, modifier, label, placeholder, supportingText, isError,
     * visualTransformation, keyboardOptions, singleLine = true); imeAction is the served ImeAction value (0 default).
     */
    static void outlined(Modifier modifier, String label, Function2 placeholder, String value, Function1 onValueChange,
            boolean isError, Function2 supporting, int keyboardType, int imeAction, boolean password, Composer composer) {
        KeyboardOptions keyboardOptions = FieldKeyboards.options(keyboardType, imeAction);
        VisualTransformation transformation = password ? new PasswordVisualTransformation((char) 0x2022)
                : VisualTransformation.Companion.getNone();
        // Given: value, onValueChange, modifier, label, placeholder, supportingText, isError, visualTransformation,
        // keyboardOptions, singleLine; the rest keep their defaults.
        int given = (1 << 0) | (1 << 1) | (1 << 2) | (1 << 6) | (1 << 7) | (1 << 12) | (1 << 13) | (1 << 14) | (1 << 15)
                | (1 << 17);
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier == null ? Modifier.Companion : modifier,
                true, false, null, label(label), placeholder, null, null, null, null, supporting, isError,
                transformation, keyboardOptions, null, true, 0, 0, null, null, null, composer, 0, 0, 0,
                ~given & 0x7fffff);
    }

    /**
     * A one-line text field labelled with the string labelRes; imeAction 7 (Done) on the last field of a form.
     * Default bits: 8 isError, 16 supporting, 32 imeAction.
     */
    public static void textField(int labelRes, String value, Function1 onValueChange, boolean isError,
            Function2 supporting, int imeAction, Composer composer, int changed, int defaults) {
        outlined(null, StringRes.get(labelRes, composer), null, value, onValueChange, (defaults & 8) == 0 && isError,
                (defaults & 16) != 0 ? null : supporting, KEYBOARD_TEXT, (defaults & 32) != 0 ? IME_DEFAULT : imeAction,
                false, composer);
    }

    /** One selectable row: a radio button and the label; a click selects it. */
    static void choiceRow(String label, boolean selected, Function0 onClick, Composer composer) {
        choiceRow(label, selected, onClick, true, composer);
    }

    private static void choiceRow(String label, boolean selected, Function0 onClick, boolean enabled,
            Composer composer) {
        Function2<Composer, Integer, Unit> radio = (c, ch) -> {
            RadioButtonKt.RadioButton(selected, onClick, null, enabled, null, null, c, 0, 0x34);
            return Unit.INSTANCE;
        };
        AndroidMenu_androidKt.DropdownMenuItem(label(label), onClick, null, radio, null, enabled, null, null, null,
                composer, 0, 0x1D4);
    }

    /**
     * A list preference: the title, then one radio row per entry; the row whose value equals value is selected and a
     * click hands the entry's value to onChange.
     */
    public static void listPreference(Modifier modifier, boolean enabled, boolean highlighted, Function2 title,
            boolean showSummary, Object icon, String value, List values, List entries, Object trailing,
            Function1 onChange, Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-1404720147);
        boolean rowsEnabled = (defaults & 2) != 0 || enabled;
        if (title != null) {
            title.invoke(composer, 0);
        }
        for (int i = 0; i < values.size(); i++) {
            Object entryValue = values.get(i);
            String entry = String.valueOf(i < entries.size() ? entries.get(i) : entryValue);
            composer.startMovableGroup(-1404720148, entryValue);
            choiceRow(entry, entryValue != null && entryValue.equals(value), () -> onChange.invoke(entryValue),
                    rowsEnabled, composer);
            composer.endMovableGroup();
        }
        composer.endReplaceGroup();
    }
}
