// Base of the decompiled mutable property references, handing on to Kotlin's MutablePropertyReference1Impl.
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public abstract class MutablePropertyRef extends MutablePropertyReference1Impl {
    public MutablePropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
