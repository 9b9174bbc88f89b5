// The AudioTrack of the MediaSync player (AudioPlayerV23): a plain AudioTrack that also keeps how far (ms of media)
// has been written to it, which PlaybackSyncTask compares with the render position.
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

public class SyncAudioTrack extends AudioTrack {
    /** Media time (ms) of the end of the audio written so far. */
    public long writtenPositionMs;

    public SyncAudioTrack(AudioAttributes attributes, AudioFormat format, int bufferSizeInBytes, int mode, int sessionId) {
        super(attributes, format, bufferSizeInBytes, mode, sessionId);
    }
}
