package unnamed;

/**
 * Supertype of the audio encoders; the codec, its format and the state come from MediaEncoder.
 */
public abstract class EncoderBase extends MediaEncoder {
}
