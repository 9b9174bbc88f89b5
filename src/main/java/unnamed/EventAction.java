// Remembered click actions of the tuner screen (ComposableContent) that post one event to TunerViewModel, picked by
// kind. Inferred from each row's place on the screen (the screen that built them is not in the tree).
package unnamed;

import kotlin.Unit;

public final class EventAction implements Action {
    public final TunerViewModel viewModel;
    public final byte kind;

    public EventAction(TunerViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 13:
                // The active tuner's switch: switching it off is confirmed in the disable dialog first.
                viewModel.dispatch(new TunerIntent.SetDisableDialogVisible(true));
                return Unit.INSTANCE;
            case 14:
                // The idle tuner's action row: checks the licence with the tuner server now.
                viewModel.dispatch(TunerIntent.Sync.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                // The presets row: shows the advanced section that holds them.
                viewModel.dispatch(new TunerIntent.SetAdvancedVisible(true));
                return Unit.INSTANCE;
            case 17:
                // The row shown without an active tuner: reads the purchases and the stored tuner again.
                viewModel.dispatch(TunerIntent.RefreshPurchases.INSTANCE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("EventAction kind " + kind);
        }
    }
}
