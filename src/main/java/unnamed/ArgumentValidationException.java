/*
 * An IllegalArgumentException subtype for failed argument checks, built with a message and
 * optionally a cause.
 */
package unnamed;

public class ArgumentValidationException extends IllegalArgumentException {
    public ArgumentValidationException(String message) {
        super(message);
    }

    public ArgumentValidationException(String message, Throwable cause) {
       super(message, cause);
    }
}
