package unnamed;

/**
 * DEFAULT_SIZE is read from SettingsResources once, when the class loads.
 */
public abstract class PaddingDefaults {
    public static final float DEFAULT_SIZE = SettingsResources.defaultDimension;
    public static final PaddingSpec DEFAULT_PADDING = new PaddingSpec(12.0F, 0.0F, 12.0F, 0.0F);
}
