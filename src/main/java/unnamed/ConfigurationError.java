/*
 * Unchecked Error that carries a message and, through the second constructor, a cause.
 */
package unnamed;

public final class ConfigurationError extends Error {
    public ConfigurationError(String string) {
        super(string);
    }

    public ConfigurationError(String string, Throwable throwable) {
        super(string, throwable);
    }
}
