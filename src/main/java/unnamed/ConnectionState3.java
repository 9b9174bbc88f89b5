/*
 * Lists the states a connection can be in, from INITIALIZED through DISCONNECTED.
 */
package unnamed;

public enum ConnectionState3 {
    INITIALIZED,
    CONNECTED,
    SETUP,
    PLAY,
    DISCONNECTED,
    STEADY_SUPPORT_CHECK,
}
