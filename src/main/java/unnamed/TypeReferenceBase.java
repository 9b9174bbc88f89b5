// Base of the references to a Java class.
package unnamed;

public abstract class TypeReferenceBase {
    public final Class type;

    public TypeReferenceBase(Class type) {
        this.type = type;
    }
}
