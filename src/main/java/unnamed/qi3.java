// Shrunk name of Kotlin's property reference base: hands on to kotlin.jvm.internal.PropertyReference.
package unnamed;

import kotlin.jvm.internal.PropertyReference;

public abstract class qi3 extends PropertyReference {
    public qi3(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
