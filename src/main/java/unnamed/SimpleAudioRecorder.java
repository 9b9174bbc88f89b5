// Capture from the default microphone through a plain AudioRecord, without effects, routing or playback capture.
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class SimpleAudioRecorder extends AudioCaptureThread {
    public AudioRecord audioRecord;

    public SimpleAudioRecorder(int sampleRate, int channelCount, ConnectionManager service, MultiTypeTask listener) {
        super(sampleRate, channelCount, service, listener);
    }

    /** Makes and starts the record on the first read, at the capture's rate and channel layout. */
    @Override
    public int readPcm(byte[] buffer) {
        AudioRecord record = audioRecord;
        if (record == null) {
            int channelConfig = mChannelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
            int minBufSize = AudioRecord.getMinBufferSize(mSampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRate, channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT, 4 * Math.max(minBufSize, buffer.length));
            audioRecord = record;
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                return -1;
            }
            record.startRecording();
        }
        return record.read(buffer, 0, buffer.length);
    }

    @Override
    public void reset() {
        AudioRecord record = audioRecord;
        if (record != null) {
            record.release();
            audioRecord = null;
        }
        super.reset();
    }
}
