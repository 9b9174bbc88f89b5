// The layer forms' change callbacks: each hands the field's new value to its CropViewModel setter; kind picks the
// field: 6 to 12 the image layer form's (the kinds LayerEditorComposable builds it with), 15 to 25 the web layer
// form's (LayerChange, the kinds ContentLambda builds it with).
package unnamed;

import kotlin.Unit;

public class LayerSetupItem implements ValueCallback {
    public final CropViewModel viewModel;
    public final byte kind;

    public LayerSetupItem(CropViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        CropViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 6: viewModel.setUpdateIntervalOn((Boolean) value); break;
            case 7: viewModel.updateInterval(((Number) value).intValue()); break;
            case 8: viewModel.updateDisplaySize(((Number) value).floatValue()); break;
            case 9: viewModel.updateZIndex(((Number) value).intValue()); break;
            case 10:
            case 21: viewModel.updateName((String) value); break;
            case 11: viewModel.updateText((String) value); break;
            case 12:
            case 24: viewModel.updateUrl((String) value); break;
            // Number fields hand on their text as typed; the view model parses it.
            case 15: viewModel.updateZOrder((String) value); break;
            case 16: viewModel.setRelativeSize((Boolean) value); break;
            // Sliders: the share of the frame (0..1).
            case 17: viewModel.updateWidthPercent(((Number) value).floatValue()); break;
            case 18: viewModel.updateHeightPercent(((Number) value).floatValue()); break;
            case 19: viewModel.updateWidthPx((String) value); break;
            case 20: viewModel.updateHeightPx((String) value); break;
            case 22: viewModel.updateScale(((Number) value).floatValue()); break;
            case 23: viewModel.setPlayMedia((Boolean) value); break;
            case 25: viewModel.updateCustomCode((String) value); break;
            default: throw new IllegalStateException("no layer field of kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
