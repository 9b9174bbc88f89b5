// Label giving a number of items (the video-filter delete confirmation for several filters).
package unnamed;

public final class CountLabel extends CodecProfileLabel {
    public final int count;

    public CountLabel(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof CountLabel && count == ((CountLabel) other).count;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public String toString() {
        return "Count(count=" + count + ")";
    }
}
