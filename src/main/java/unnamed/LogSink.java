package unnamed;

/**
 * Hands out the logger for a name.
 */
public interface LogSink {
    Logger getLogger(String name);
}
