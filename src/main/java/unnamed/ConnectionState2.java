/*
 * Six named connection states in a fixed order, running from INITIALIZED to DISCONNECTED.
 */
package unnamed;

public enum ConnectionState2 {
    INITIALIZED,
    CONNECTED,
    SETUP,
    RECORD,
    KEY_FRAME_REQUIRED,
    DISCONNECTED;
}
