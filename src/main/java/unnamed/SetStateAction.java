/*
 * Action that dispatches one fixed event to a VideoFilterViewModel, chosen by the kind byte. Kind
 * 0 sends reset, 1 show, 2 hide, and 3 a true BooleanAction. Any other kind, including negatives,
 * sends a false BooleanAction. Each call returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class SetStateAction implements Action {
    public final VideoFilterViewModel viewModel;
    public final byte kind;

    public SetStateAction(VideoFilterViewModel videoFilterViewModel, byte b) {
        this.kind = b;
        this.viewModel = videoFilterViewModel;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        VideoFilterViewModel videoFilterViewModel = this.viewModel;
        switch (b) {
            case 0:
                videoFilterViewModel.dispatch(ResetAction.INSTANCE);
                return unit;
            case 1:
                videoFilterViewModel.dispatch(ShowAction.INSTANCE);
                return unit;
            case 2:
                videoFilterViewModel.dispatch(HideAction.INSTANCE);
                return unit;
            case 3:
                videoFilterViewModel.dispatch(new BooleanAction(true));
                return unit;
            default:
                videoFilterViewModel.dispatch(new BooleanAction(false));
                return unit;
        }
    }
}
