// The licence server's answer with status "release" to a remote-control sync: the server has released this device
// from remote control (inferred from ResultReducer kind 18, its one user, which returns it for that status).
package unnamed;

public final class ReleaseState extends LoadState {
    public static final ReleaseState a = new ReleaseState();

    private ReleaseState() {
    }

    @Override
    public String toString() {
        return "ReleaseState";
    }
}
