/*
 * Lists four start phases in the order IGNORED, SCHEDULED, DEFERRED, IMMINENT.
 */
package unnamed;

public enum StartPhase {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
}
