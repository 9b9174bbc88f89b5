// The logger a QueueLogger records its events for (the copy of slf4j's SubstituteLogger); only passed on.
package unnamed;

public class LoggerRef {
}
