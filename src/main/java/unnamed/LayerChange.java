// The web layer form's change callbacks: each hands the field's new value to its CropViewModel setter; kind picks the
// field (the kinds ContentLambda builds it with).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayerChange implements Function1 {
    public final CropViewModel viewModel;
    public final byte kind;

    public LayerChange(CropViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        CropViewModel viewModel = this.viewModel;
        switch (this.kind) {
            // Number fields hand on their text as typed; the view model parses it.
            case 15: viewModel.updateZOrder((String) value); break;
            case 16: viewModel.setRelativeSize((Boolean) value); break;
            // Sliders: the share of the frame (0..1).
            case 17: viewModel.updateWidthPercent(((Number) value).floatValue()); break;
            case 18: viewModel.updateHeightPercent(((Number) value).floatValue()); break;
            case 19: viewModel.updateWidthPx((String) value); break;
            case 20: viewModel.updateHeightPx((String) value); break;
            case 21: viewModel.updateName((String) value); break;
            case 22: viewModel.updateScale(((Number) value).floatValue()); break;
            case 23: viewModel.setPlayMedia((Boolean) value); break;
            case 24: viewModel.updateUrl((String) value); break;
            case 25: viewModel.updateCustomCode((String) value); break;
            default: throw new IllegalStateException("no web layer field of kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
