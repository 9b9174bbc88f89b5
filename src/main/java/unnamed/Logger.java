package unnamed;

/**
 * A logger, as LogSink.getLogger hands it out.
 */
public interface Logger {
}
