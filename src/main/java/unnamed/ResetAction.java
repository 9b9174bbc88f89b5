// VideoFilterViewModel action: reset (single instance).
package unnamed;

/**
 * The private constructor leaves INSTANCE as the only object, so it can be compared by identity.
 */
public final class ResetAction implements VideoFilterAction {
    public static final ResetAction INSTANCE = new ResetAction();

    private ResetAction() {
    }

    @Override
    public final String toString() {
        return "Reset";
    }
}
