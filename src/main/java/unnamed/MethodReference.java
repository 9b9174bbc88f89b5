// The bound reference DescriptorCache::readIfAbsent (kotlinx.serialization json's JsonElementMarker.readIfAbsent, a
// private function whose body the merged decompiled reference held); kind picks the function.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class MethodReference extends FunctionReferenceBase implements Function2<Object, Object, Object> {
    public final byte kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 2: {
                // Inferred from the library's JsonElementMarker: an element that was not read counts as an
                // unmarked null when it is required and its descriptor is nullable; the answer is kept in loaded.
                DescriptorCache cache = (DescriptorCache) this.receiver;
                SerialDescriptor descriptor = (SerialDescriptor) first;
                int index = ((Number) second).intValue();
                cache.loaded = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable();
                return Boolean.valueOf(cache.loaded);
            }
            default:
                throw new IllegalStateException("no function reference of kind " + this.kind);
        }
    }
}
