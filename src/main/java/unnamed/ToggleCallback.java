// Merged change callbacks of the camera settings rows, picked by kind: the list and toggle rows hand their new value
// to the screen's view model as a CameraSettingEvent (the key is the ListState value the row shows), and kind 3 built
// with (values, index, selected) is a multi-choice row's toggle that adds or removes its value in the selection.
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;

public final class ToggleCallback implements RebuildTable {
    public final byte kind;
    public final SourceListViewModel viewModel;
    public final List values;
    public final int index;
    public final Object selected;

    public ToggleCallback(SourceListViewModel viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.values = null;
        this.index = 0;
        this.selected = null;
    }

    public ToggleCallback(List values, int index, Object selected, byte kind) {
        this.kind = kind;
        this.viewModel = null;
        this.values = values;
        this.index = index;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object value) {
        if (viewModel == null) {
            // A multi-choice row: checked adds the row's value to the selection, unchecked removes it.
            Collection selection = (Collection) selected;
            Object item = values.get(index);
            if ((Boolean) value) {
                selection.add(item);
            } else {
                selection.remove(item);
            }
            return Unit.INSTANCE;
        }
        viewModel.dispatch(new CameraSettingEvent(key(kind), value));
        return Unit.INSTANCE;
    }

    /** The ListState value each kind's row changes (inferred from the row each caller builds). */
    private static String key(byte kind) {
        switch (kind) {
            case 0: return "previewed";
            case 1: return "concurrentCameraMode";
            case 2: return "videoStabilization";
            case 3: return "opticalStabilization";
            case 4: return "noiseReduction";
            case 9: return "blackLevel";
            case 10: return "stereo3d";
            case 11: return "laser";
            case 12: return "antibanding";
            case 13: return "als";
            case 14: return "videoOrientation";
            case 15: return "videoProfile";
            case 16: return "resolution";
            case 17: return "cameraPosition";
            case 18: return "videoOrientation";
            case 19: return "rotationMode";
            case 20: return "checked";
            default: throw new IllegalStateException("ToggleCallback kind " + kind);
        }
    }
}
