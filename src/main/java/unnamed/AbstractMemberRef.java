package unnamed;

/**
 * Passes all five values unchanged to qi3 and adds no state or behaviour.
 */
public abstract class AbstractMemberRef extends qi3 {
    public AbstractMemberRef(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
