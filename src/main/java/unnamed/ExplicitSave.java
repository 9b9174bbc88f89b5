/*
 * Crop action that means "save explicitly"; every instance is equal to every other.
 */
package unnamed;

public final class ExplicitSave extends CropAction {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof ExplicitSave;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is the same constant for every instance, which matches equals treating all
        // instances as one value.
        return Boolean.hashCode(true);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Save(explicit=true)";
    }
}
