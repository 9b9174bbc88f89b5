// The licence server's answer with status "disabled" to a session start or update: the server keeps no session
// statistics for this device (inferred from ResultReducer kinds 17 and 20, its one user, which return it for that status).
package unnamed;

public final class DisabledState extends LoadState {
    public static final DisabledState a = new DisabledState();

    private DisabledState() {
    }

    @Override
    public String toString() {
        return "DisabledState";
    }
}
