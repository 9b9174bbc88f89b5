/*
 * Function1 that ignores its argument and returns the stored value. Both branches of the kind
 * switch return that same value, so kind never changes the result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConstantSelector implements Function1 {
    public final byte kind;
    public final yj0 value;

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        yj0 value = this.value;
        switch (b) {
            case 0:
                return value;
            default:
                return value;
        }
    }

    public ConstantSelector(yj0 value, byte b) {
        this.kind = b;
        this.value = value;
    }
}
