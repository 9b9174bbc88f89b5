/*
 * Outcomes an encoder can report: started, stopped, encoder failure, failed.
 */
package unnamed;

public enum EncoderState {
    STARTED,
    STOPPED,
    ENCODER_FAIL,
    FAILED;
}
