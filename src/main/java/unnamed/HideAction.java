// VideoFilterViewModel action: hide (single instance).
package unnamed;

/**
 * A stateless VideoFilterAction with a private constructor, so INSTANCE is its only value;
 * toString gives "Hide".
 */
public final class HideAction implements VideoFilterAction {
    public static final HideAction INSTANCE = new HideAction();

    private HideAction() {
    }

    @Override
    public final String toString() {
        return "Hide";
    }
}
