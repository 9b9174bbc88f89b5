// The update screen's two item rows' actions (PreferencesScreen; the tree named them ActionHandler, a name another merged class holds): kind 0 hands the state's pending items, kind 1 its failed items, to the screen's callback.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class UpdateItemsAction implements Action {
    public final ValueCallback onAction;
    public final MutableState state;
    public final byte kind;

    public UpdateItemsAction(ValueCallback onAction, MutableState state, byte kind) {
        this.onAction = onAction;
        this.state = state;
        this.kind = kind;
    }

    /**
     * Inferred: each row is enabled only while its list (pendingItems for kind 0, failedItems for kind 1) is not
     * empty, so its click hands that list on.
     */
    @Override
    public final Object invoke() {
        ApkState apk = (ApkState) state.getValue();
        switch (kind) {
            case 0:
                onAction.invoke(apk.getPendingItems());
                break;
            case 1:
                onAction.invoke(apk.getFailedItems());
                break;
            default:
                throw new IllegalStateException("UpdateItemsAction kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
