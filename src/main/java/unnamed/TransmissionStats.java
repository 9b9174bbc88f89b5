/*
 * Mutable record of one transmission: its time span, bitrate, active flag, retries, and byte,
 * packet and error totals.
 */
package unnamed;

public final class TransmissionStats {
    public long startTime;
    public long endTime;
    public long bitrate;
    public boolean active;
    public int retryCount;
    public long lostBytes;
    public long sentBytes;
    public long receivedBytes;
    public long packetCount;
    public long errorCount;
}
