// One-argument callbacks chosen by kind. Kinds 3 to 7 are the pause-mode screen's preview-mode controls (ComposeLambda2
// kind 7), each posting the OverlayAction its control implies to OverlayConfigSync: 3, 4 and 5 set the preview modes
// kept while paused, in standby and muted (SectionState's pauseLayers, standbyLayers, mutedLayers: the primary,
// secondary and tertiary values); 6 and 7 toggle showOnPreview and showPauseHint (the primary and secondary flags).
// Inferred from the callers and SectionState.
package unnamed;

import java.util.Set;
import kotlin.Unit;

public final class OverlayLambda implements ValueCallback {
    public final Object first;
    public final byte kind;

    public OverlayLambda(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        OverlayConfigSync viewModel = (OverlayConfigSync) first;
        switch (kind) {
            case 3:
                viewModel.post(new SetPrimaryValues((Set) value));
                break;
            case 4:
                viewModel.post(new SetSecondaryValues((Set) value));
                break;
            case 5:
                viewModel.post(new SetTertiaryValues((Set) value));
                break;
            case 6:
                viewModel.post(TogglePrimary.INSTANCE);
                break;
            default:
                viewModel.post(ToggleSecondary.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
