// Shrunk holder of material3's OutlinedTextField (String value) as ComposeUtils calls it, handing on to the served one.
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class w71 {
    private w71() {
    }

    /**
     * OutlinedTextField. The shrunk form keeps 19 of its 23 parameters: trailingIcon, prefix, suffix and colors
     * always take their defaults. The changed and defaults masks keep the served layout (supportingText is
     * parameter 12, isError 13, keyboardOptions 15, ...), so they are handed on as they come, with the dropped
     * parameters marked as defaulted.
     */
    @SuppressWarnings("unchecked")
    public static void f(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 supportingText,
            boolean isError, VisualTransformation visualTransformation, f62 keyboardOptions,
            KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            MutableInteractionSource interactionSource, Shape shape, Composer composer, int changed, int changed1,
            int defaults) {
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label,
                placeholder, leadingIcon, null, null, null, supportingText, isError, visualTransformation,
                keyboardOptions == null ? null : keyboardOptions.options, keyboardActions, singleLine, maxLines,
                minLines, interactionSource, shape, null, composer, changed, changed1, 0,
                defaults | (1 << 9) | (1 << 10) | (1 << 11) | (1 << 22));
    }
}
