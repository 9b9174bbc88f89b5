// A java.util.function.Function chosen by kind. Kind 0: a frame rate (Integer) as the text of its list entry
// (ConcurrentCameraSelector.buildGroups). Other kinds belong to other callers and are added with them.
package unnamed;

import java.util.function.Function;

public final class IpAddressMapper implements Function {
    public final byte kind;

    public IpAddressMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 0) {
            return String.valueOf(((Integer) value).intValue());
        }
        throw new IllegalStateException("IpAddressMapper kind " + kind);
    }
}
