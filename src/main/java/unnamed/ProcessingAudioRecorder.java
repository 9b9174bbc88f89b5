// Capture that mixes the microphone with the device's playback (AudioPlaybackCapture, Android 10+): the microphone
// record carries the effects and routing of AudioRecorderListener, the playback record is read alongside, and the two
// are summed with their own gains.
package unnamed;

import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Map;
import java.util.UUID;

public class ProcessingAudioRecorder extends AudioRecorderListener {
    /** Gain of the microphone in the mix. */
    public float micGain = 1.0f;
    /** Gain of the captured playback in the mix. */
    public float playbackGain = 1.0f;
    /** The playback capture record; the microphone record is audioRecord. */
    public AudioRecord playbackRecord;
    private byte[] playbackBuffer;

    public ProcessingAudioRecorder(int sampleRate, int channelConfig, int audioSource,
                                   AudioPlaybackCaptureConfiguration captureConfiguration,
                                   float volume, Map<UUID, Boolean> effectsToEnable,
                                   int preferredMicDirection,
                                   ConnectionManager dataSink,
                                   MultiTypeTask taskHandler,
                                   AudioManager audioManager) {
        super(sampleRate, channelConfig, audioSource, captureConfiguration, volume, effectsToEnable,
                preferredMicDirection, dataSink, taskHandler, audioManager);
    }

    @Override
    public void createRecord(int sampleRate, int channelConfig, int bufferSize) throws Exception {
        AudioRecord mic = createAudioRecord(audioSource, sampleRate, channelConfig, bufferSize, null);
        this.audioRecord = mic;
        AudioRecord playback = createAudioRecord(audioSource, sampleRate, channelConfig, bufferSize, captureConfiguration);
        this.playbackRecord = playback;
        // 1 is AudioRecord.STATE_INITIALIZED; both records stay in their fields so that reset releases them.
        if (mic.getState() != 1 || playback.getState() != 1) {
            throw new Exception();
        }
    }

    @Override
    public void startRecording() {
        super.startRecording();
        playbackRecord.startRecording();
    }

    /** Reads the microphone, then as much playback, and mixes the playback into the microphone's samples. */
    @Override
    public int readPcm(byte[] pcmData) {
        int micBytes = audioRecord.read(pcmData, 0, pcmData.length);
        if (micBytes <= 0) {
            return micBytes;
        }
        if (playbackBuffer == null || playbackBuffer.length != pcmData.length) {
            playbackBuffer = new byte[pcmData.length];
        }
        int playbackBytes = playbackRecord != null ? playbackRecord.read(playbackBuffer, 0, micBytes) : 0;
        if (playbackBytes < 0) {
            playbackBytes = 0;
        }
        ShortBuffer mic = ByteBuffer.wrap(pcmData, 0, micBytes).order(ByteOrder.nativeOrder()).asShortBuffer();
        ShortBuffer playback = ByteBuffer.wrap(playbackBuffer, 0, playbackBytes).order(ByteOrder.nativeOrder()).asShortBuffer();
        int samples = micBytes / 2;
        int playbackSamples = playbackBytes / 2;
        for (int i = 0; i < samples; i++) {
            float sample = mic.get(i) * micGain;
            if (i < playbackSamples) {
                sample += playback.get(i) * playbackGain;
            }
            // Clamped to the 16-bit range so loud mixes saturate instead of wrapping.
            if (sample < -32768.0f) {
                sample = -32768.0f;
            } else if (sample > 32767.0f) {
                sample = 32767.0f;
            }
            mic.put(i, (short) sample);
        }
        return micBytes;
    }

    @Override
    public void reset() {
        AudioRecord playback = playbackRecord;
        if (playback != null) {
            playback.release();
            playbackRecord = null;
        }
        super.reset();
    }
}
