// A clock that is read on refresh() and expires once the span from startTime to a given end has run out.
package unnamed;

public final class ProgressClock {
    public final long startTime;
    public final long durationNanos;
    public long currentTime;
    public boolean expired;

    public ProgressClock(long durationNanos) {
        this.durationNanos = durationNanos;
        this.startTime = System.nanoTime();
        this.currentTime = this.startTime;
    }

    public void refresh() {
        this.currentTime = System.nanoTime();
    }

    // True while the time from start to end is still shorter than the clock's duration.
    public boolean hasRemaining(long start, long end) {
        return end - start < this.durationNanos;
    }
}
