// Holder of layout composables the Java screens call under this name, handing on to the app's titled section
// (MiscHelpersKt.ContentBox) and the served OutlinedTextField (TextFields.outlinedTextField).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.mediautils.TextFields;

public final class LayoutComposables {
    private LayoutComposables() {
    }

    /** A titled section (a null title shows only the content). */
    public static void ContentBox(Modifier modifier, Function2 title, Function3 content, Composer composer, int changed, int defaults) {
        MiscHelpersKt.ContentBox(modifier, title, content, composer, changed, defaults);
    }

    /**
     * A text field: value, onValueChange, modifier, enabled, label, placeholder, leading icon, keyboard options,
     * keyboard actions, singleLine, maxLines, minLines, interaction source and shape; the arguments whose defaults bit is
     * set take the served defaults (its bits are those of material3 TextField: 3 enabled, 18 maxLines, 19 minLines);
     * inferred: the outlined field the app's other forms use.
     */
    public static void TextInput(String value, ValueCallback onValueChange, Modifier modifier, boolean enabled, Object label,
            Object placeholder, Object leadingIcon, KeyboardOptionsConfig keyboardOptions, Object keyboardActions, boolean singleLine,
            int maxLines, int minLines, Object interactionSource, Object shape, Composer composer, int changed, int changed1,
            int defaults) {
        TextFields.outlinedTextField(value, onValueChange, modifier, (defaults & 8) != 0 || enabled, false, null, label,
                placeholder, leadingIcon, null, false, null, keyboardOptions.options, keyboardActions, singleLine,
                (defaults & 0x40000) != 0 ? Integer.MAX_VALUE : maxLines, (defaults & 0x80000) != 0 ? 1 : minLines,
                interactionSource, shape, composer, changed, changed1, defaults);
    }
}
