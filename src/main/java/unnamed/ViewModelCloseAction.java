// The layers screen's exit dialog closing without leaving edit mode (VideoSettingsContent kind 12 builds kind 11):
// posts DismissExitDialogEvent to its StreamerViewModel. Inferred from the view model's events and the caller's name.
package unnamed;

import kotlin.Unit;

public final class ViewModelCloseAction implements Action {
    public final StreamerViewModel viewModel;
    public final byte kind;

    public ViewModelCloseAction(StreamerViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        viewModel.post(DismissExitDialogEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
