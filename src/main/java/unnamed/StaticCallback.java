// VideoSettingsContent's capture-free callbacks: kind 8 the semantics of the multi-select list (it adds none), kind
// 13 the text of one label in the joined summary (the label itself). Inferred from the callers.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StaticCallback implements Function1<Object, Object> {
    public final byte kind;

    public StaticCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 13) {
            return String.valueOf(value);
        }
        return Unit.INSTANCE;
    }
}
