// Sample-rate converter of 16-bit interleaved PCM (the capture rate to the 48 kHz that Opus takes), by linear interpolation; it keeps its position and the last frame between calls, so consecutive buffers join without a gap.
package com.dorsara.liboboe;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class SampleConverter implements AutoCloseable {
    public final int inputRate;
    public final int outputRate;
    public final int channelCount;

    /** Input position of the next output frame; -1 is the last frame of the previous buffer. */
    private double position;
    private short[] previous;

    public SampleConverter(int inputRate, int outputRate, int channelCount) {
        this.inputRate = inputRate;
        this.outputRate = outputRate;
        this.channelCount = channelCount;
    }

    /**
     * Converts one buffer of PCM in native byte order. Only 16-bit samples are taken. The output
     * holds as many frames as the rates give for this buffer, carrying the fraction over to the next.
     */
    public byte[] resample(byte[] input, int inRate, int outRate, int channels, int bits) {
        if (bits != 16) {
            throw new IllegalArgumentException("Only 16-bit PCM is supported");
        }
        int frames = input.length / (2 * channels);
        short[] samples = new short[frames * channels];
        ByteBuffer.wrap(input, 0, frames * channels * 2).order(ByteOrder.nativeOrder()).asShortBuffer().get(samples);
        if (previous == null || previous.length != channels) {
            previous = null;
            position = 0.0;
        }

        double step = (double) inRate / outRate;
        int capacity = (int) Math.ceil((frames - position) / step) + 1;
        short[] out = new short[Math.max(capacity, 0) * channels];
        int written = 0;
        while (position <= frames - 1 && written < capacity) {
            int index = (int) Math.floor(position);
            double fraction = position - index;
            int next = Math.min(index + 1, frames - 1);
            for (int ch = 0; ch < channels; ch++) {
                int first = index < 0 ? previous[ch] : samples[index * channels + ch];
                int second = samples[next * channels + ch];
                out[written * channels + ch] = (short) Math.round(first + (second - first) * fraction);
            }
            written++;
            position += step;
        }
        position -= frames;

        if (frames > 0) {
            previous = new short[channels];
            System.arraycopy(samples, (frames - 1) * channels, previous, 0, channels);
        }

        ByteBuffer result = ByteBuffer.allocate(written * channels * 2).order(ByteOrder.nativeOrder());
        ShortBuffer shorts = result.asShortBuffer();
        shorts.put(out, 0, written * channels);
        return result.array();
    }

    @Override
    public void close() {
        previous = null;
        position = 0.0;
    }
}
