package unnamed;

/**
 * Builds the entry lists for three enums once, when the class loads.
 */
public abstract class EnumValues {
    public static final ClassRegistry recordingModeValues = EnumSupport.entriesOf(RecordingMode.values());
    public static final ClassRegistry platformTypeValues = EnumSupport.entriesOf(PlatformType.values());
    public static final ClassRegistry optionTypeValues = EnumSupport.entriesOf(OptionType.values());

    /** The RecordingMode entries, as the SRT conversion indexes them by the connection's mode. */
    public static final kotlin.enums.EnumEntries recordingModes = kotlin.enums.EnumEntriesKt.enumEntries(RecordingMode.values());
}
