// An SRT talkback connection of ConnectionManager2: its id, encryption settings and the thread that receives it, and
// the stream buffer of the audio that the receiver hands on (SrtSender in player mode calls back with each frame).
package unnamed;

import com.dorsara.libsrtsender.SrtSender;

import java.util.Collection;
import java.util.Collections;

public final class SrtConnectionState implements EventListener, SrtSender.SrtListener {
    public final int connectionId;
    public final EncoderDrmConfig drmConfig;
    public final EmptyMarker lock;
    public final Connection3 stateProvider;
    public SrtSendThread sendThread;
    /** The feed's audio, set up with its first frame; null before. */
    public SldpStreamBuffer audio;

    public SrtConnectionState(int connectionId, EncoderDrmConfig drmConfig, EmptyMarker lock, Connection3 stateProvider) {
        this.connectionId = connectionId;
        this.drmConfig = drmConfig;
        this.lock = lock;
        this.stateProvider = stateProvider;
    }

    /** Removed from the manager: the receiving thread stops (its socket is closed, which ends a receive waiting). */
    @Override
    public void onClose() {
        SrtSendThread thread = this.sendThread;
        if (thread != null) {
            thread.interrupt();
            ConnectionManager2.INSTANCE.srtSender.srtClose(this.connectionId);
        }
    }

    @Override
    public MediaStream getStreamById(int id) {
        SldpStreamBuffer audio = this.audio;
        return audio != null && audio.streamId == id ? audio : null;
    }

    @Override
    public Collection getStreams() {
        SldpStreamBuffer audio = this.audio;
        return audio == null ? Collections.emptyList() : Collections.singletonList(audio);
    }

    /**
     * Inferred: a raw AAC frame of the feed, as the RTMP talkback's audio (its buffer set up as RtmpStream does, with the
     * AudioSpecificConfig that the receiver read from the stream as its configuration).
     */
    @Override
    public void processAudioMessage(byte[] msgBuffer, long msgPtsUs) {
        if (this.audio == null) {
            SldpStreamBuffer stream = new SldpStreamBuffer(0, 0);
            stream.connectionId = this.connectionId;
            stream.streamId = 1;
            stream.sequenceId = 1;
            stream.mimeType = "audio/mp4a-latm";
            stream.defaultFlag = "audio";
            stream.setCodecConfig(ConnectionManager2.INSTANCE.srtSender.getConfigRecord(this.connectionId, SrtSender.AAC));
            this.audio = stream;
            this.stateProvider.onTracksChanged(this.connectionId, getStreams());
        }
        this.audio.writeAudioFrame(msgBuffer, (int) (msgPtsUs / 1000));
    }

    /** The talkback plays the feed's audio only (the MediaSync video path has no renderer here). */
    @Override
    public void processVideoMessage(byte[] msgBuffer, long msgPtsUs, long msgDtsUs, boolean isKeyFrame) {
    }
}
