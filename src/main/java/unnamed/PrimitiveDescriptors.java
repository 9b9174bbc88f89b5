// Holder of the primitive descriptors that the code names, each the served kotlinx.serialization one.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PrimitiveDescriptors {
    /** The descriptor of the String serializer (kotlin.String). */
    public static final SerialDescriptor STRING = StringSerializer.INSTANCE.getDescriptor();

    private PrimitiveDescriptors() {
    }
}
