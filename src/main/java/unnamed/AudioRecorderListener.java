/*
 * Captures PCM audio through an AudioRecord, from a microphone source or from playback capture,
 * and feeds it to BaseAudioListener, which holds the volume factor, data sink and task handler.
 * start builds the record, matches the requested echo, gain and noise effects against those the
 * device reports, and enables the wanted ones. It then applies any preferred microphone direction,
 * registers recording and routing callbacks and starts recording. Effects are tracked in four maps
 * keyed by effect type UUID: requested on/off state, log names, available descriptors and live
 * instances. reset releases the effects and the record and unregisters the recording callback.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MicrophoneInfo;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AudioRecorderListener extends BaseAudioListener {
    public AudioRecord audioRecord;
    public RecorderHolder recordingCallback = null;
    /**
     * Requested state per effect type. setEffectEnabled ignores keys that are not present here,
     * and a true value makes start enable that effect.
     */
    public final HashMap<UUID, Boolean> enabledEffects = new HashMap<>();
    public final HashMap<UUID, String> effectNames = new HashMap<>();
    /**
     * Filled by start with only the descriptors whose type was requested; createEffect refuses any
     * type that is absent here.
     */
    public final HashMap<UUID, AudioEffect.Descriptor> availableEffects = new HashMap<>();
    /**
     * Live effects attached to the record's session. setEffectEnabled toggles them, and reset
     * releases each one and clears the map.
     */
    public final HashMap<UUID, AudioEffect> effectInstances = new HashMap<>();
    public final int audioSource;
    public final AudioPlaybackCaptureConfiguration captureConfiguration;
    /**
     * A value of -1 means start applies no direction.
     */
    public final int preferredMicDirection;
    public final AudioManager audioManager;

    public AudioRecorderListener(int sampleRate, int channelConfig, int audioSource,
                                 AudioPlaybackCaptureConfiguration captureConfiguration,
                                 float volume, Map<UUID, Boolean> effectsToEnable,
                                 int preferredMicDirection,
                                 ConnectionManager dataSink,
                                 MultiTypeTask taskHandler,
                                 AudioManager audioManager) {
        super(sampleRate, channelConfig, dataSink, taskHandler);
        this.audioSource = audioSource;
        this.captureConfiguration = captureConfiguration;
        // Sets the volume factor field inherited from BaseAudioListener.
        this.mVolumeFactor = volume;
        enabledEffects.putAll(effectsToEnable);
        effectNames.put(AudioEffect.EFFECT_TYPE_AEC, "Acoustic Echo Canceler");
        effectNames.put(AudioEffect.EFFECT_TYPE_AGC, "Automatic Gain Control");
        effectNames.put(AudioEffect.EFFECT_TYPE_NS, "Noise Suppressor");
        this.preferredMicDirection = preferredMicDirection;
        this.audioManager = audioManager;
    }

    /**
     * Builds the record but does not start it, and the caller must check its state. Below Android
     * Q the legacy constructor is used, so any playback capture configuration is not applied.
     */
    public static AudioRecord createAudioRecord(int audioSource, int sampleRate,
                                                int channelConfig, int minBufferSize,
                                                AudioPlaybackCaptureConfiguration captureConfiguration) {
        AudioRecord record;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Encoding 2 is 16-bit PCM. The legacy path asks for four times the minimum buffer, so
            // a minimum of 3840 bytes gives 15360, while the builder path uses the minimum as
            // given.
            record = new AudioRecord(audioSource, sampleRate, channelConfig, 2, 4 * minBufferSize);
        } else {
            AudioRecord.Builder audioRecordBuilder = new AudioRecord.Builder();
            // A capture configuration takes precedence, so audioSource is not set when capturing
            // playback.
            if (captureConfiguration != null) {
                audioRecordBuilder.setAudioPlaybackCaptureConfig(captureConfiguration);
            } else {
                audioRecordBuilder.setAudioSource(audioSource);
            }
            audioRecordBuilder.setAudioFormat(new AudioFormat.Builder().setSampleRate(sampleRate)
                    .setChannelMask(channelConfig).setEncoding(2).build());
            audioRecordBuilder.setBufferSizeInBytes(minBufferSize);
            record = audioRecordBuilder.build();
        }
        return record;
    }

    /**
     * Requires audioRecord to be set, because the effect is attached to the record's session id.
     * Returns null for types missing from availableEffects or other than AEC, AGC or NS, and the
     * platform create calls can also return null when the device cannot create the effect.
     */
    public final AudioEffect createEffect(UUID uuid) {
        int sessionId = audioRecord.getAudioSessionId();
        if (availableEffects.containsKey(uuid)) {
            if (AudioEffect.EFFECT_TYPE_AEC.equals(uuid)) {
                return AcousticEchoCanceler.create(sessionId);
            }
            if (AudioEffect.EFFECT_TYPE_AGC.equals(uuid)) {
                return AutomaticGainControl.create(sessionId);
            }
            if (AudioEffect.EFFECT_TYPE_NS.equals(uuid)) {
                return NoiseSuppressor.create(sessionId);
            }
        }
        return null;
    }

    public final void enableEffect(UUID uuid) {
        AudioEffect createEffect = createEffect(uuid);
        String effectName = effectNames.get(uuid);
        if (createEffect != null) {
            Log.d("AudioListener", effectName + " available");
            // The prior state is read only so the log can show whether the effect was already on.
            boolean enabled = createEffect.getEnabled();
            if (!enabled) {
                createEffect.setEnabled(true);
            }
            Log.d("AudioListener", effectName + ": was " + (enabled ? "enabled" : "disabled")
                    + ", enable: true, is now: " + (createEffect.getEnabled() ? "enabled" : "disabled"));
            // Stored so that setEffectEnabled can toggle it later and reset can release it.
            effectInstances.put(uuid, createEffect);
            return;
        }
        Log.d("AudioListener", effectName + " not available");
    }

    @Override
    public final List<MicrophoneInfo> getActiveMicrophones() {
        // Returns null below Android Q, before start or after reset, and when the platform query
        // throws IOException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AudioRecord record = audioRecord;
            if (record != null) {
                try {
                    return record.getActiveMicrophones();
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public int readPcm(byte[] pcmData) {
        // Returns the byte count read, or a negative AudioRecord error code; audioRecord must be
        // non-null.
        return audioRecord.read(pcmData, 0, pcmData.length);
    }

    @Override
    public void reset() {
        // Effects are released before the record whose session they are attached to.
        for (AudioEffect effect : effectInstances.values()) {
            effect.release();
        }
        effectInstances.clear();
        AudioRecord record = audioRecord;
        if (record != null) {
            record.release();
            audioRecord = null;
        }
        // Unregisters only if start registered a callback, so a reset before start skips this
        // step.
        if (audioManager != null && recordingCallback != null) {
            audioManager.unregisterAudioRecordingCallback(recordingCallback);
            recordingCallback = null;
        }
        super.reset();
    }

    public final void start(int sampleRate, int channelConfig, int bufferSize) throws Exception {
        // The record must exist first, because createEffect and the listeners need its session and
        // instance. If createRecord throws, nothing else here runs, but audioRecord stays assigned
        // so reset can release it.
        createRecord(sampleRate, channelConfig, bufferSize);
        Set<UUID> uuidSet = enabledEffects.keySet();
        for (AudioEffect.Descriptor descriptor : AudioEffect.queryEffects()) {
            if (uuidSet.contains(descriptor.type)) {
                availableEffects.put(descriptor.type, descriptor);
            }
        }
        for (UUID uuid : uuidSet) {
            // Values are unboxed here, so every requested entry must map to a non-null Boolean.
            if (enabledEffects.get(uuid)) {
                enableEffect(uuid);
            }
        }
        int preferredMicDirection = this.preferredMicDirection;
        if (preferredMicDirection != -1) {
            setPreferredMicrophoneDirection(preferredMicDirection);
        }
        recordingCallback = new RecorderHolder(this);
        audioManager.registerAudioRecordingCallback(recordingCallback, null);
        audioRecord.addOnRoutingChangedListener(new RoutingChangedListener(this), null);
        startRecording();
    }

    @Override
    public final void setEffectEnabled(UUID effectType, boolean z) {
        // Does nothing before start, after reset, or for effect types the constructor was not
        // given.
        if (audioRecord != null && enabledEffects.containsKey(effectType)) {
            AudioEffect getEffect = effectInstances.get(effectType);
            if (getEffect != null) {
                if (z != getEffect.getEnabled()) {
                    getEffect.setEnabled(z);
                }
            } else if (z) {
                enableEffect(effectType);
            }
        }
    }

    @Override
    public final boolean setPreferredDevice(AudioDeviceInfo audioDeviceInfo) {
        AudioRecord record = audioRecord;
        if (record != null) {
            return record.setPreferredDevice(audioDeviceInfo);
        }
        return false;
    }

    @Override
    public final boolean setPreferredMicrophoneDirection(int direction) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AudioRecord record = audioRecord;
            if (record != null) {
                return record.setPreferredMicrophoneDirection(direction);
            }
            return false;
        }
        return false;
    }

    public void createRecord(int sampleRate, int channelConfig, int bufferSize)
            throws Exception {
        AudioRecord createAudioRecord = createAudioRecord(audioSource, sampleRate, channelConfig,
                bufferSize, captureConfiguration);
        this.audioRecord = createAudioRecord;
        // State 1 is AudioRecord.STATE_INITIALIZED. Any other state, for example from an
        // unsupported sample rate, throws a bare Exception with the record still assigned.
        if (createAudioRecord.getState() != 1) {
            throw new Exception();
        }
    }

    public void startRecording() {
        audioRecord.startRecording();
    }
}
