// Hands one encoded audio packet to every frame source registered for its codec (AudioCaptureThread.mListeners.forEach).
package unnamed;

import android.media.MediaCodec;

import java.util.Set;
import java.util.function.BiConsumer;

public final class PacketDispatch implements BiConsumer {
    public final AudioCodec codec;
    public final long packetCount;
    public final String mime;
    public final byte[] payload;
    public final MediaCodec.BufferInfo info;

    public PacketDispatch(AudioCodec codec, long packetCount, String mime, byte[] payload, MediaCodec.BufferInfo info) {
        this.codec = codec;
        this.packetCount = packetCount;
        this.mime = mime;
        this.payload = payload;
        this.info = info;
    }

    @Override
    public void accept(Object key, Object value) {
        // Only the listeners of the packet's own codec get it.
        if (key == this.codec && value != null) {
            ((Set) value).forEach(new EncodedPacketConsumer(this.packetCount, this.mime, this.payload, this.info));
        }
    }
}
