// A moving position in time with a fixed offset; advance() never moves the position backwards.
package unnamed;

public final class TimeWindow {
    public long position;
    public final long offset;

    public TimeWindow(long position, long offset) {
        this.position = position;
        this.offset = offset;
    }

    public static long advance(long now, long position) {
        return Math.max(now, position);
    }
}
