// The layers page's "allow location access" menu item click: close the menu and raise the location access dialog.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Inferred from LayerPreviewLambda body 1 (kind 2) and TabbedPageContent: the state is the page's dialog flag, the one
 * ImageLayerToggle sets when a GPS layer is switched on without location access.
 */
public final class CloseMenuLambda implements Action {
    public final Action dismiss;
    public final MutableState dialogState;
    public final byte kind;

    public CloseMenuLambda(Action dismiss, MutableState dialogState, byte kind) {
        this.dismiss = dismiss;
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.dismiss.invoke();
        this.dialogState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
