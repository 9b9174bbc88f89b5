// Holder of the served kotlinx.serialization ElementMarker under the name DescriptorCache uses: it tracks which
// elements of a descriptor were read and asks readIfAbsent about the ones that were not.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ElementMarker;

public final class ElementTracker {
    public final ElementMarker marker;

    @SuppressWarnings("unchecked")
    public ElementTracker(SerialDescriptor descriptor, Function2 readIfAbsent) {
        this.marker = new ElementMarker(descriptor, readIfAbsent);
    }
}
