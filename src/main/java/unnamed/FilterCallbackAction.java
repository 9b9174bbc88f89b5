// The video-filter editor's remembered actions on its view model (UiAndUriUtils.TransformSection), picked by kind:
// 0 back (asks first when the form changed), 3 discard the changes and leave, 4 close the discard question,
// 5 delete the filter, 6 close the delete question. The confirm action comes before the dismiss action, as the
// app's other dialogs take them (inferred from TransformSection's dialogs and StreamViewModel's form intents).
// FilterCallbackLambda's top-bar kinds are here too: 7 delete (asks first), 1 save, 2 back (asks first when the form
// changed).
package unnamed;

import kotlin.Unit;

public class FilterCallbackAction implements Action {
    public final FilterCallbacks callbacks;
    public final byte kind;

    public FilterCallbackAction(FilterCallbacks callbacks, byte kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        FilterCallbacks callbacks = this.callbacks;
        switch (this.kind) {
            case 0:
            case 2:
                callbacks.onBack(false);
                break;
            case 7:
                callbacks.onRequestDelete();
                break;
            case 1:
                callbacks.onSave();
                break;
            case 3:
                callbacks.onBack(true);
                break;
            case 5:
                callbacks.onConfirmDelete();
                break;
            default:
                callbacks.onDismissDialog();
                break;
        }
        return Unit.INSTANCE;
    }
}
