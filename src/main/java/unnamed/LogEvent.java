// A logging event that QueueLogger queues (the copy of slf4j's SubstituteLoggingEvent): its level and the logger
// that recorded it.
package unnamed;

public final class LogEvent {
    public int level;
    public LoggerRef logger;
}
