/*
 * Adapts a TrackDraftsViewModel to the Action interface. invoke forwards to handleAction and
 * returns Kotlin's Unit; kind picks a switch branch, but kind 0 and every other value make the
 * same call.
 */
package unnamed;

import kotlin.Unit;

public final class ActionSupplier implements Action {

    public final byte kind;
    public final TrackDraftsViewModel viewModel;

    public ActionSupplier(TrackDraftsViewModel trackDraftsViewModel, byte kind) {
        this.kind = kind;
        this.viewModel = trackDraftsViewModel;
    }

    @Override
    public final Object invoke() {
        byte i = this.kind;
        Unit unit = Unit.INSTANCE;
        TrackDraftsViewModel trackDraftsViewModel = this.viewModel;
        switch (i) {
            case 0:
                trackDraftsViewModel.handleAction();
                return unit;
            default:
                trackDraftsViewModel.handleAction();
                return unit;
        }
    }
}
