package unnamed;

/**
 * A width and height in pixels (camera, preview, window and encoder sizes). Two sizes are equal
 * when both dimensions are.
 */
public final class Size2 implements Comparable<Size2> {
    public final int width;
    public final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Size2)) {
            return false;
        }
        Size2 size = (Size2) other;
        return this.width == size.width && this.height == size.height;
    }

    @Override
    public int hashCode() {
        return this.width * 31 + this.height;
    }

    /**
     * Smaller pictures first: by pixel count, then by width (inferred: CodecCapabilityHelper.getSupportedSizes orders the
     * cameras' sizes in a TreeSet and lists them largest first).
     */
    @Override
    public int compareTo(Size2 other) {
        int byArea = Long.compare((long) this.width * this.height, (long) other.width * other.height);
        return byArea != 0 ? byArea : Integer.compare(this.width, other.width);
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }

    /**
     * Scales of the camera picture against the output it is drawn into, read by
     * VideoStreamBase.computeViewTransform: ratio for facing 0, ratioX and ratioY for facing 1.
     * 1 means the picture fills the output unscaled.
     */
    public float ratio = 1.0f;
    public float ratioX = 1.0f;
    public float ratioY = 1.0f;
}
