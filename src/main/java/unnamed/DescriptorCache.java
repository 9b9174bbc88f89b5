/*
 * Holds an ElementTracker for one serial descriptor, built with a bound reference to this object's
 * readIfAbsent method.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorCache {
    public final ElementTracker cache;
    public boolean loaded;

    public DescriptorCache(SerialDescriptor descriptor) {
        descriptor.getClass();
        // The reference takes two arguments, a SerialDescriptor and an int, and returns a boolean;
        // the tracker calls back through it.
        this.cache = new ElementTracker(descriptor, new MethodReference(2, this, DescriptorCache.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, (byte) 2));
    }
}
