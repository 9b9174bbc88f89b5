/*
 * Holds a time in units of timeScale plus an offset, and converts either the start or the start
 * plus offset into another scale. The shorter constructors use scale 1000 and offset 0.
 */
package unnamed;

public final class ScaledTime {
    public final long timeUs;
    public final int offset;
    public final int timeScale;

    public ScaledTime(int offset, int timeScale, long timeUs) {
        this.timeUs = timeUs;
        this.offset = offset;
        this.timeScale = timeScale;
    }

    public ScaledTime(long timeUs) {
        this(0, 1000, timeUs);
    }

    public ScaledTime() {
        this(0, 1000, (long)0);
    }

    /**
     * The same scale returns timeUs as is; otherwise it converts through double and truncates, so
     * 1500 at scale 1000 into scale 90000 gives 135000.
     */
    public final long scaledTime(int scale) {
        if (this.timeScale == scale) {
            return this.timeUs;
        }
        return (long)((((double)this.timeUs) / ((double)this.timeScale)) * ((double)scale));
    }

    /**
     * Applies that conversion to timeUs + offset: 1500 plus 500 at scale 1000 into scale 44100
     * gives 88200.
     */
    public final long scaledEndTime(int scale) {
        if (this.timeScale == scale) {
            return this.timeUs + this.offset;
        }
        return (long)((((double)(this.timeUs + this.offset)) / ((double)this.timeScale)) * ((double)scale));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ScaledTime.class != other.getClass()) {
            return false;
        }
        ScaledTime that = (ScaledTime) other;
        if (this.timeScale == that.timeScale && this.timeUs == that.timeUs && this.offset == that.offset) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = (int) (this.timeUs ^ (this.timeUs >>> 32));
        result = 31 * result + this.offset;
        result = 31 * result + this.timeScale;
        return result;
    }
}
