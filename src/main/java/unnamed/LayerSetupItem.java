// The image layer form's change callbacks: each hands the field's new value to its CropViewModel setter; kind picks
// the field (the kinds LayerEditorComposable builds it with).
package unnamed;

import kotlin.Unit;

public final class LayerSetupItem implements ValueCallback {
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
            case 10: viewModel.updateName((String) value); break;
            case 11: viewModel.updateText((String) value); break;
            case 12: viewModel.updateUrl((String) value); break;
            default: throw new IllegalStateException("no image layer field of kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
