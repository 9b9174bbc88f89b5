// Thrown inside an NDI send loop when the native sender refuses a frame or the source can't be created.
package unnamed;

public final class FrameSendException extends Exception {
}
