/*
 * Plain mutable holder for a speed, start and end times, and a count.
 */
package unnamed;

public final class FrameTiming {
    public double speed;
    public long startUs;
    public long endUs;
    public int count;
}
