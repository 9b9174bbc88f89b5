// Base of the decompiled mutable property references under this name (WriteHandlerProperty), handing on to Kotlin's
// MutablePropertyReference1Impl.
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public abstract class MutablePropertyAccessor extends MutablePropertyReference1Impl {
    public MutablePropertyAccessor(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
