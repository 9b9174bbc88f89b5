// The layers list's top-bar delete button while items are selected (kind 21): raises the delete-selected confirmation.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Inferred from LayerEditorComposable case 2: it captures only this flag, and the selected items stay selected (the
 * confirmation deletes them).
 */
public final class KeyedLambda implements Action {
    public final MutableState flag;
    public final byte kind;

    public KeyedLambda(MutableState flag, byte kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
