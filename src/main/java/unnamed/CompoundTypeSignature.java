/*
 * Serial descriptor for an inline class: it describes one element and isInline reports true.
 * equals accepts only another instance whose serial name, type parameter descriptors, element
 * count, and each element's serial name and kind all match. Two descriptors of the same shape that
 * differ deeper inside their elements therefore still compare equal. hashCode scales the inherited
 * hash by 31.
 */
package unnamed;

import java.util.Arrays;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CompoundTypeSignature extends PluginGeneratedSerialDescriptor {
    public final boolean fixed;

    public CompoundTypeSignature(String name, GeneratedSerializer serializerSource) {
        // The 1 is the element count, so the descriptor holds exactly one wrapped element.
        super(name, serializerSource, 1);
        this.fixed = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompoundTypeSignature)) {
            return false;
        }
        SerialDescriptor descriptor = (SerialDescriptor) other;
        if (!getSerialName().equals(descriptor.getSerialName())) {
            return false;
        }
        CompoundTypeSignature compoundTypeSignature = (CompoundTypeSignature) other;
        // Type parameter descriptors are compared element by element with Arrays.equals, so the
        // same class with different type arguments is a different descriptor.
        if (!compoundTypeSignature.fixed || !Arrays.equals(getTypeParameterDescriptors$kotlinx_serialization_core(), compoundTypeSignature.getTypeParameterDescriptors$kotlinx_serialization_core())) {
            return false;
        }
        int otherCount = descriptor.getElementsCount();
        int count = getElementsCount();
        if (count != otherCount) {
            return false;
        }
        for (int index = 0; index < count; index++) {
            if (!ObjectEquality.areEqual(getElementDescriptor(index).getSerialName(), descriptor.getElementDescriptor(index).getSerialName()) || !ObjectEquality.areEqual(getElementDescriptor(index).getKind(), descriptor.getElementDescriptor(index).getKind())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isInline() {
        return this.fixed;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31;
    }
}
