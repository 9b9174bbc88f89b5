// Holder of the layer forms' name field as the image layer form calls it (NameField.h), handing on to LayerFields.
package unnamed.layereditor;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import unnamed.LayerFields;

public final class NameField {
    private NameField() {
    }

    public static void h(String name, Function1 onChange, Composer composer, int changed) {
        LayerFields.nameField(name, onChange, composer, changed);
    }
}
