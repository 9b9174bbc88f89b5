// Holder of the layer editors' shared rows (LayerWidgets.orientationPicker), handing on to the forms' radio selector.
package unnamed;

import androidx.compose.runtime.Composer;
import com.softvelum.larixbroadcaster.web.R;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class LayerWidgets {
    private LayerWidgets() {
    }

    /**
     * The layer's orientation picker: any, landscape, portrait; orientation is the index and a click hands the new
     * index on (the order is inferred from the strings the picker has).
     */
    public static void orientationPicker(int orientation, Function1 onChange, Composer composer, int changed) {
        String title = StringRes.get(R.string.layer_orientation_title, composer);
        List labels = Arrays.asList(StringRes.get(R.string.layer_orientation_any, composer),
                StringRes.get(R.string.layer_orientation_landscape, composer),
                StringRes.get(R.string.layer_orientation_portrait, composer));
        Choices.selector(title, labels, orientation, onChange, composer, 0);
    }
}
