// The state of a session that a SessionHolder keeps; declares no members yet.
package unnamed;

public class SessionState {
}
