// Holder of the layer forms' shared rows as the image layer form calls them (ToggleGroup.c orientation picker,
// ToggleGroup.m position section), handing on to LayerWidgets.
package unnamed.layereditor;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import unnamed.CropViewModel;
import unnamed.LayerWidgets;
import unnamed.SceneSourceState;

public final class ToggleGroup {
    private ToggleGroup() {
    }

    public static void c(int orientation, Function1 onChange, Composer composer, int changed) {
        LayerWidgets.orientationPicker(orientation, onChange, composer, changed);
    }

    /** The position section; it reads the layer from the view model (the state passed is the same layer). */
    public static void m(CropViewModel viewModel, SceneSourceState layer, Composer composer, int changed) {
        LayerWidgets.extraSection(viewModel, null, composer, changed);
    }
}
