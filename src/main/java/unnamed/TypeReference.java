/*
 * Wraps a Class in TypeReferenceBase and adds no behaviour of its own.
 */
package unnamed;

public final class TypeReference extends TypeReferenceBase {
    public TypeReference(Class type) {
        super(type);
    }
}
