package unnamed;

/**
 * Base of the changes sent to the audio settings (e.g. SetSampleRate).
 */
public abstract class AudioSettingsAction {
}
