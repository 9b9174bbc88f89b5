/*
 * IllegalStateException whose getMessage returns the string stored by its own constructor.
 */
package unnamed;

public final class MessageIllegalStateException extends IllegalStateException {
    public final String message;

    public MessageIllegalStateException(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
