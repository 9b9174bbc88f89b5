package unnamed;

/**
 * Base of actions that carry the kind key they were built with.
 */
public abstract class ActionBase {
    public final byte kind;

    public ActionBase(byte kind) {
        this.kind = kind;
    }
}
