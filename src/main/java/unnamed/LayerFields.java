// Holder of the layer editors' name field (LayerFields.nameField), handing on to PrefFields' outlined text field.
package unnamed;

import androidx.compose.runtime.Composer;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.jvm.functions.Function1;

public final class LayerFields {
    private LayerFields() {
    }

    /** The layer's name field labelled "Name"; each edit goes to onNameChange (inferred plainest form). */
    public static void nameField(String name, Function1 onNameChange, Composer composer, int changed) {
        PrefFields.textField(R.string.layer_name, name, onNameChange, false, null, 0, composer, 0, 56);
    }
}
