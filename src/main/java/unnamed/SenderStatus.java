// Statistics of an NDI output: when it started sending.
package unnamed;

public final class SenderStatus {
    public long startTime;
}
