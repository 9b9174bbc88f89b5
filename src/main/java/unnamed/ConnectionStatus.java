// Outcome of a talkback (playback) connection attempt, reported with each ConnectionState3 change.
package unnamed;

public enum ConnectionStatus {
    UNKNOWN_FAIL,
    SUCCESS,
    AUTH_FAIL,
    CONN_FAIL,
    HANDSHAKE_FAIL
}
