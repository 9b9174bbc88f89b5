// The form's list-to-text mappers (joinToString's transform); kind 11 writes a local address of the SRT listener as it is.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StringMapper implements Function1<Object, Object> {
    public final byte kind;

    public StringMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return String.valueOf(item);
    }
}
