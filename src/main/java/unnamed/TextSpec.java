package unnamed;

/**
 * Base of texts built from parts (e.g. SupportedModeTitle from a feature name and a mode name).
 */
public abstract class TextSpec {
}
