// Holder of the outlined text field as the image layer form calls it (LabeledTextField.f), handing on to TextFields
// with the form's InputOptions as the served KeyboardOptions.
package unnamed.layereditor;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.TextFields;

public final class LabeledTextField {
    private LabeledTextField() {
    }

    /**
     * changed, changed1 and defaults are Compose's bit masks, passed on unchanged. The caller's
     * bits must therefore follow TextFields.field's parameter slots, since this method adds and
     * removes none.
     */
    public static void f(String value, Function1 onChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle style, Function2 label, Function2 placeholder, Function2 leading, Function2 trailing,
            boolean isError, VisualTransformation transformation, InputOptions options, KeyboardActions actions,
            boolean singleLine, int maxLines, int minLines, MutableInteractionSource interaction, Shape shape,
            Composer composer, int changed, int changed1, int defaults) {
        // Only options is converted: a null stays null rather than calling toKeyboardOptions.
        // Otherwise its two codes become a new KeyboardOptions on every call, for example keyboard
        // type 2 with ime 0 as the markup field uses.
        TextFields.field(value, onChange, modifier, enabled, readOnly, style, label, placeholder, leading, trailing,
                isError, transformation, options == null ? null : options.toKeyboardOptions(), actions, singleLine,
                maxLines, minLines, interaction, shape, composer, changed, changed1, defaults);
    }
}
