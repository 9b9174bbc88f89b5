package unnamed;

/**
 * Base of the app's text values shown as labels and messages (camera, fps range, sample rate, URL
 * and stream-id errors); each subclass carries the parts its text is built from.
 */
public abstract class CodecProfileLabel implements ValidationError {
}
