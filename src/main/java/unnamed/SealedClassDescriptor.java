// State of a sealed-class serializer that SealedClassBuilder describes: the sealed base class and its subclass serializers by serial name.
package unnamed;

import java.util.Map;

public final class SealedClassDescriptor {
    public final Class base;
    /** Serial name to the subclass's serializer, in registration order. */
    public final Map subclasses;

    public SealedClassDescriptor(Class base, Map subclasses) {
        base.getClass();
        subclasses.getClass();
        this.base = base;
        this.subclasses = subclasses;
    }
}
