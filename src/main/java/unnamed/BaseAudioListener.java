// Base of the AudioRecord-based capture threads: the device, microphone and effect calls under the names the
// recorders implement, each reached through the capture thread's own hook of the same meaning.
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.MicrophoneInfo;

import java.util.List;
import java.util.UUID;

public abstract class BaseAudioListener extends AudioCaptureThread {

    public BaseAudioListener(int sampleRate, int channelCount, ConnectionManager service, MultiTypeTask listener) {
        super(sampleRate, channelCount, service, listener);
    }

    /** The microphones in use; null when unknown. */
    public List<MicrophoneInfo> getActiveMicrophones() {
        return null;
    }

    /** Turns one pre-processing effect (an AudioEffect type) on or off. */
    public void setEffectEnabled(UUID effectType, boolean enabled) {
    }

    /** Routes the capture to the device; false when it can't. */
    public boolean setPreferredDevice(AudioDeviceInfo device) {
        return false;
    }

    /** Sets the MicrophoneDirection; false when it can't. */
    public boolean setPreferredMicrophoneDirection(int direction) {
        return false;
    }

    @Override
    public final List getSupportedCodecs() {
        return getActiveMicrophones();
    }

    @Override
    public final boolean isFormatSupported(int direction) {
        return setPreferredMicrophoneDirection(direction);
    }

    @Override
    public final boolean isDeviceCompatible(AudioDeviceInfo device) {
        return setPreferredDevice(device);
    }

    @Override
    public final void setSessionId(UUID effectType, boolean enabled) {
        setEffectEnabled(effectType, enabled);
    }
}
