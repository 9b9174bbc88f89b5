// The SRT/RIST statistics could not be read; it ends the send loop like a failed send.
package unnamed;

public final class StatsFailedException extends SrtSendException {
}
