// A drop-down menu entry's click: the menu closes (its expanded state set to false) and onSelect gets the entry's index.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemSelectAction implements Action {
    public final Function1 onSelect;
    public final int index;
    public final MutableState menuState;

    public ItemSelectAction(Function1 onSelect, int index, MutableState menuState) {
        this.onSelect = onSelect;
        this.index = index;
        this.menuState = menuState;
    }

    @Override
    public Object invoke() {
        menuState.setValue(Boolean.FALSE);
        onSelect.invoke(index);
        return Unit.INSTANCE;
    }
}
