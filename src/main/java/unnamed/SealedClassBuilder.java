/*
 * Descriptor-building callback for a sealed class, with its branch chosen by kind. Kind 0 fills
 * the outer descriptor with a type string element and a value element. The value element's own
 * descriptor is built by a second SealedClassBuilder with kind 1, which registers one element per
 * subclass under its name.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class SealedClassBuilder implements ValueCallback {

    public final byte kind;
    public final SealedClassDescriptor value;

    public SealedClassBuilder(SealedClassDescriptor name, byte kind) {
        this.kind = kind;
        this.value = name;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0: {
                ElementRegistry blockDescriptorBuilder = (ElementRegistry) input;

                blockDescriptorBuilder.register("type", PrimitiveDescriptors.STRING);
                // For a base class named Shape, the name becomes
                // kotlinx.serialization.Sealed<Shape>.
                String name = "kotlinx.serialization.Sealed<" + value.base.getName() + '>';
                SerialDescriptor[] arr = new SerialDescriptor[0];
                SealedClassBuilder block = new SealedClassBuilder(this.value, (byte) 1);
                String name1 = "value";
                blockDescriptorBuilder.register(name1, TextStyler.createDescriptor(name, SerialKind.CONTEXTUAL.INSTANCE, arr, block));
                blockDescriptorBuilder.items = EmptyList.INSTANCE;

                return Unit.INSTANCE;
            }

            default: {
                ElementRegistry builder = (ElementRegistry) input;

                // Any kind other than 0 lands here. Subclasses are registered in the map's
                // iteration order, each under its key name with that serializer's descriptor.
                for (Map.Entry entry : (Set<Map.Entry>) value.subclasses.entrySet()) {
                    String name = (String) entry.getKey();
                    KSerializer serializer = (KSerializer) entry.getValue();
                    builder.register(name, serializer.getDescriptor());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
