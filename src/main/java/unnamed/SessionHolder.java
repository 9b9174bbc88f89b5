/*
 * Mutable pair of a session state and its source, both null until assigned.
 */
package unnamed;

public final class SessionHolder {
    public SessionState state;
    public SessionSource source;
}
