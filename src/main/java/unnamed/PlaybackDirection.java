/*
 * Playback direction with two constants; BACKWARD has ordinal 0 and FORWARD ordinal 1.
 */
package unnamed;

public enum PlaybackDirection {
    BACKWARD,
    FORWARD;

    private PlaybackDirection() {
    }
}
