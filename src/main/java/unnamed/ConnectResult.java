package unnamed;

// Outcome of a connection attempt that a sender reports with each state change (the same enum is called
// ConnectionResult in some Kotlin files, which import it under that name).
public enum ConnectResult {
    SUCCESS,
    CONN_FAIL,
    AUTH_FAIL,
    UNKNOWN_FAIL,
    TIMEOUT
}
