// The layers page's overflow menu item clicks (LayerPreviewLambda body 1): close the menu, then run the item's action.
package unnamed;

import kotlin.Unit;

/**
 * Inferred from LayerPreviewLambda body 1: each of kinds 0, 1 and 2 captures the menu's dismiss action and one of the
 * page's actions (advanced settings, reorder, preview), and is rebuilt when either changes.
 */
public final class MenuActionLambda implements Action {
    public final Action dismiss;
    public final Action action;
    public final byte kind;

    public MenuActionLambda(Action dismiss, Action action, byte kind) {
        this.dismiss = dismiss;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.dismiss.invoke();
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
