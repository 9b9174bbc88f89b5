package unnamed;

import kotlin.jvm.internal.PropertyReference;

/**
 * Passes all five values unchanged to PropertyReference and adds no state or behaviour.
 */
public abstract class AbstractMemberRef extends PropertyReference {
    public AbstractMemberRef(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
