// One media frame in a talkback stream buffer: its payload, its time (decode time with the composition offset) and its
// place in the buffer.
package unnamed;

public final class Sample {
    public final byte[] data;
    public final ScaledTime timing;
    /** The same time under the name the audio renderer reads it by. */
    public final ScaledTime timestamp;
    public final long index;
    public final boolean keyFrame;

    public Sample(byte[] data, ScaledTime timing, long index, boolean keyFrame) {
        this.data = data;
        this.timing = timing;
        this.timestamp = timing;
        this.index = index;
        this.keyFrame = keyFrame;
    }
}
