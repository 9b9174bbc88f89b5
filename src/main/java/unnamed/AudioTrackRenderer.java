// The talkback's audio renderer (MediaPlayerBase.audioRenderer): the decoder's output is written to an AudioTrack made
// for the decoder's output format; once audio is written the renderer is PLAYING.
package unnamed;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

public final class AudioTrackRenderer extends AudioRendererBase {
    // Inferred: the base class queues each sample and then asks for this step; all the output ready now is played.
    @Override
    public void renderNext() throws InterruptedException {
        int index;
        while ((index = this.codec.dequeueOutputBuffer(this.bufferInfo, 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED || (index >= 0 && this.track == null)) {
                openTrack(this.codec.getOutputFormat());
            }
            if (index < 0) {
                continue;
            }
            ByteBuffer output = this.codec.getOutputBuffer(index);
            if (output != null && this.bufferInfo.size > 0) {
                output.limit(this.bufferInfo.offset + this.bufferInfo.size).position(this.bufferInfo.offset);
                this.track.write(output, this.bufferInfo.size, AudioTrack.WRITE_BLOCKING);
                if (this.state != 2) {
                    onRenderStateChanged(2);
                }
            }
            this.codec.releaseOutputBuffer(index, false);
        }
    }

    /** A track for the format, playing; the player releases it (MediaPlayerBase.audioTrack). */
    private void openTrack(MediaFormat format) {
        if (this.track != null) {
            this.track.release();
        }
        this.track = createAudioTrack(format);
        this.track.play();
        this.listener.audioTrack = this.track;
    }
}
