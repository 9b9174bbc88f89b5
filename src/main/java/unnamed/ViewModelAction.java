// The layers screen's actions that post an event to its StreamerViewModel, merged by kind (VideoSettingsContent kind
// 12, TabbedPageContent kinds 12 and 13). Inferred from their callers: the screen's view model takes only events.
package unnamed;

import kotlin.Unit;

public final class ViewModelAction implements Action {
    public final StreamerViewModel viewModel;
    /** What runs after the event is posted (kind 6), or null. */
    public final Action then;
    public final byte kind;

    public ViewModelAction(StreamerViewModel viewModel, byte kind) {
        this(viewModel, null, kind);
    }

    public ViewModelAction(StreamerViewModel viewModel, Action then, byte kind) {
        this.viewModel = viewModel;
        this.then = then;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                // The exit dialog's confirm button (inferred): leaves edit mode without saving the order (force, so it
                // doesn't ask again), then runs the screen's own action.
                viewModel.post(new ExitEditModeEvent(true));
                if (then != null) {
                    then.invoke();
                }
                break;
            case 12:
                // The selection bar's delete (AmfWriter.buttonRow's first action): asks whether the selected layers
                // are deleted.
                viewModel.post(RequestDeleteSelectedEvent.INSTANCE);
                break;
            case 13:
                // The selection bar's select all (its last action).
                viewModel.post(SelectAllEvent.INSTANCE);
                break;
            default:
                throw new IllegalStateException("ViewModelAction kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
