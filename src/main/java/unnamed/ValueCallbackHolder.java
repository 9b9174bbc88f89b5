// A text field's onValueChange that hands the new text on to the screen's callback (ComposeUtils.showBottomSheet,
// kind 10). Inferred from its one caller, which remembers it keyed on the callback.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackHolder implements Function1<Object, Object> {
    public final Function1 callback;
    public final byte kind;

    public ValueCallbackHolder(Function1 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
