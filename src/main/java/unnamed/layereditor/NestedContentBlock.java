// The layer editor's click actions that capture three values (the merged decompiled class, kind picks the action),
// under the name the editor builds them with; not the content block of the same name in package unnamed.
package unnamed.layereditor;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Action;

public final class NestedContentBlock implements Action {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public NestedContentBlock(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 13: {
                // The top bar's "select all" while items are selected: adds the key (second, an item's key) of every
                // item (first) that the selection (third) lacks. Inferred from its captures and the button it sits
                // on, enabled while fewer items than all are selected.
                Function1 keyOf = (Function1) this.second;
                SnapshotStateList selected = (SnapshotStateList) this.third;
                for (Object item : (Collection) this.first) {
                    Object key = keyOf.invoke(item);
                    if (!selected.contains(key)) {
                        selected.add(key);
                    }
                }
                break;
            }
            case 16:
                // The image layer form's "adjust position" button: runs the form's callback (third), as the web layer
                // form's button with the same face does (InvokeAction kind 3); the view model and context it also
                // captures are not needed for that.
                ((Function0) this.third).invoke();
                break;
            default:
                throw new IllegalStateException("no layer editor action of kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
