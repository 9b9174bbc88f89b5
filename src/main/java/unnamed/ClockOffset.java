package unnamed;

// Difference between a trusted reference clock and the device clock, in milliseconds (positive: the device is behind).
public final class ClockOffset {
    public long offsetMs;
}
