/*
 * Plain enum of thread roles with no fields or behavior.
 */
package unnamed;

public enum ThreadRole {
    MAIN,
    RECORD,
    LOW,
    TUNER,
    WEBRTC
}
