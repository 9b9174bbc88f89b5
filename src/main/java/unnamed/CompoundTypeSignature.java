package unnamed;

import java.util.Arrays;

public final class CompoundTypeSignature extends GeneratedDescriptor {
    public final boolean fixed;

    /**
     * The constructor always sets fixed to true.
     */
    public CompoundTypeSignature(String name, ElementSerializerSource serializerSource) {
        super(name, serializerSource, 1);
        this.fixed = true;
    }

    /**
     * Only another CompoundTypeSignature can be equal. It must match on serial name, fixed flag,
     * type parameter descriptors, element count, and each element's name and kind, compared index
     * by index.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompoundTypeSignature)) {
            return false;
        }
        TypeDescriptor descriptor = (TypeDescriptor) other;
        if (!this.serialName.equals(descriptor.getName())) {
            return false;
        }
        CompoundTypeSignature compoundTypeSignature = (CompoundTypeSignature) other;
        if (!compoundTypeSignature.fixed || !Arrays.equals((TypeDescriptor[]) typeParameterDescriptors.getValue(), (TypeDescriptor[]) compoundTypeSignature.typeParameterDescriptors.getValue())) {
            return false;
        }
        // The count is checked before the loop, so indexing the other descriptor stays in range.
        int otherCount = descriptor.getElementCount();
        int count = this.elementCount;
        if (count != otherCount) {
            return false;
        }
        for (int index = 0; index < count; index++) {
            if (!ObjectEquality.areEqual(getElementDescriptor(index).getName(), descriptor.getElementDescriptor(index).getName()) || !ObjectEquality.areEqual(getElementDescriptor(index).getKind(), descriptor.getElementDescriptor(index).getKind())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isFixed() {
        return this.fixed;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31;
    }
}
