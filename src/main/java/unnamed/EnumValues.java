package unnamed;

import kotlin.enums.EnumEntries;

/**
 * Builds the entry lists for three enums once, when the class loads.
 */
public abstract class EnumValues {
    public static final EnumEntries recordingModeValues = EnumSupport.entriesOf(RecordingMode.values());
    public static final EnumEntries platformTypeValues = EnumSupport.entriesOf(PlatformType.values());
    public static final EnumEntries optionTypeValues = EnumSupport.entriesOf(RistProfile.values());

    /** The RecordingMode entries, as the SRT conversion indexes them by the connection's mode. */
    public static final kotlin.enums.EnumEntries recordingModes = kotlin.enums.EnumEntriesKt.enumEntries(RecordingMode.values());
}
