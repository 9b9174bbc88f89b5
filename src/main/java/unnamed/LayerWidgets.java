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

    /**
     * The layer's position section under the z-order: the preset positions (top left, top right, centre, bottom
     * left, bottom right, custom) and, for the custom one, x and y sliders (0..1, 0.5 the centre). Inferred: the image
     * layer form shows the position editor at the same place; the position is read from the view model's layer.
     */
    public static void extraSection(CropViewModel viewModel, WebLayerState layer, Composer composer, int changed) {
        composer.startReplaceGroup(-1921512700);
        SceneSourceState source = viewModel.state.getValue();
        List labels = Arrays.asList(StringRes.get(R.string.layer_postion_top_left, composer),
                StringRes.get(R.string.layer_postion_top_right, composer),
                StringRes.get(R.string.layer_postion_center, composer),
                StringRes.get(R.string.layer_postion_bottom_left, composer),
                StringRes.get(R.string.layer_postion_bottom_right, composer),
                StringRes.get(R.string.layer_postion_custom, composer));
        Function1<Object, Object> onSelect = index -> {
            viewModel.updatePosition(((Number) index).intValue());
            return kotlin.Unit.INSTANCE;
        };
        Choices.selector(StringRes.get(R.string.layer_position_title, composer), labels, source.displayPosIdx, onSelect,
                composer, 0);
        if (source.displayPosIdx == labels.size() - 1) {
            composer.startReplaceGroup(-1921512701);
            FloatRange range = new FloatRange(0.0F, 1.0F);
            Texts.Text(StringRes.get(R.string.layer_position_x_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142);
            Function1<Object, Object> onX = x -> {
                viewModel.updatePosX(((Number) x).floatValue());
                return kotlin.Unit.INSTANCE;
            };
            Sliders.slider(source.displayPosX, onX, null, false, range, 200, null, null, composer, 196608);
            Texts.Text(StringRes.get(R.string.layer_position_y_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142);
            Function1<Object, Object> onY = y -> {
                viewModel.updatePosY(((Number) y).floatValue());
                return kotlin.Unit.INSTANCE;
            };
            Sliders.slider(source.displayPosY, onY, null, false, range, 200, null, null, composer, 196608);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
    }

    /** The remembered factory a screen's view model is made by (createHiltViewModelFactory), over delegate. */
    public static ViewModelFactory rememberFactory(androidx.lifecycle.ViewModelProvider.Factory delegate,
            Composer composer) {
        return ViewModelLookup.rememberFactory(delegate, composer);
    }
}
