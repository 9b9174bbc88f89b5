// Thrown inside an SRT/RIST send loop when the native sender reports a failure; the loop then closes the peer.
package unnamed;

public class SrtSendException extends Exception {
}
