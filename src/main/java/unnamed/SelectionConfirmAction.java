// The confirming button of a multi-select dialog (VideoSettingsContent kind 16): hands the selection to the callback
// and closes the dialog. Inferred from its one caller.
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.LinkedHashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionConfirmAction implements Action {
    public final Function1 callback;
    public final SelectionSet selection;
    public final MutableState visible;

    public SelectionConfirmAction(Function1 callback, SelectionSet selection, MutableState visible) {
        this.callback = callback;
        this.selection = selection;
        this.visible = visible;
    }

    @Override
    public Object invoke() {
        callback.invoke(new LinkedHashSet(selection));
        visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
