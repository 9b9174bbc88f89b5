// A request queued for a talkback connection: play (or keep) the sequence sequenceId for durationMs, starting
// offsetMs behind the live edge.
package unnamed;

public final class ConnectionEvent {
    public final int sequenceId;
    public final int durationMs;
    public final int offsetMs;

    public ConnectionEvent(int sequenceId, int durationMs, int offsetMs) {
        this.sequenceId = sequenceId;
        this.durationMs = durationMs;
        this.offsetMs = offsetMs;
    }
}
