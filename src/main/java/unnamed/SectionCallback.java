// The pause-mode screen's change handlers (FilterLambda kind 7), one per control, each posting the OverlayAction its
// control implies to OverlayConfigSync: kinds 8, 0 and 1 set the layers kept on while paused, in standby and muted
// (a set of "overlay#id"/"widget#id" keys), 2 toggles saving the overlay selection. Inferred from the callers.
package unnamed;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SectionCallback implements Function1<Object, Object> {
    public final OverlayConfigSync viewModel;
    public final byte kind;

    public SectionCallback(OverlayConfigSync viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 8:
                viewModel.post(new SetPrimaryLayers((Set) value));
                break;
            case 0:
                viewModel.post(new SetSecondaryLayers((Set) value));
                break;
            case 1:
                viewModel.post(new SetTertiaryLayers((Set) value));
                break;
            default:
                ((Boolean) value).booleanValue();
                viewModel.post(ToggleTertiary.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
