// The video-filter editor's top-bar actions on its view model (ComposeLambda2 kind 21), picked by kind: 7 delete
// (shown for a stored filter; asks first), 1 save (enabled while the name is not empty), 2 back (asks first when the
// form changed). Inferred from that caller's order and flags; FilterCallbackAction holds the dialogs' actions.
package unnamed;

import kotlin.Unit;

public final class FilterCallbackLambda implements Action {
    public final FilterCallbacks callbacks;
    public final byte kind;

    public FilterCallbackLambda(FilterCallbacks callbacks, byte kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        FilterCallbacks callbacks = this.callbacks;
        switch (this.kind) {
            case 7:
                callbacks.onRequestDelete();
                break;
            case 1:
                callbacks.onSave();
                break;
            default:
                callbacks.onBack(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
