/*
 * Mutable holder grouping a value, its source, configuration, handler, pending event and status
 * flags.
 */
package unnamed;

public final class ConnectionState {
    public Object value;
    public SourceFunction source;
    public StateConfig config;
    public boolean active;
    public boolean enabled;
    public StateHandler handler;
    public PendingEvent pending;
    public boolean locked;
}
