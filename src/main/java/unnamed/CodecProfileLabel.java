package unnamed;

/**
 * Base of the app's text values shown as labels and messages (camera, fps range, sample rate, URL
 * and stream-id errors); each subclass carries the parts its text is built from.
 */
// Also a ProfileEntry: the same text values as the Kotlin messages, so getErrorMessage/messageText take them.
public abstract class CodecProfileLabel implements ValidationError, ProfileEntry {
}
