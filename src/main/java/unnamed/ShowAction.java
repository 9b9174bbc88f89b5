// VideoFilterViewModel action: show (single instance).
package unnamed;

/**
 * Stateless action value: the private constructor leaves INSTANCE as the only object, so identity
 * comparison identifies it.
 */
public final class ShowAction implements VideoFilterAction {
    public static final ShowAction INSTANCE = new ShowAction();

    private ShowAction() {
    }

    @Override
    public final String toString() {
        return "Show";
    }
}
