// The video-filter editor's top-bar actions on its view model (ComposeLambda2 kind 21), picked by kind: 7 delete
// (shown for a stored filter; asks first), 1 save (enabled while the name is not empty), 2 back (asks first when the
// form changed). Inferred from that caller's order and flags; FilterCallbackAction runs them with the dialogs' actions.
package unnamed;

public final class FilterCallbackLambda extends FilterCallbackAction {
    public FilterCallbackLambda(FilterCallbacks callbacks, byte kind) {
        super(callbacks, kind);
    }
}
