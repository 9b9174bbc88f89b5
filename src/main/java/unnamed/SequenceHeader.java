// What the player needs of a talkback stream's codec configuration: its mime type and, for video, the picture size.
package unnamed;

public final class SequenceHeader {
    public String mimeType;
    public int width;
    public int height;

    /** The header of a codec configuration record (AVC/HEVC decoder configuration, AAC AudioSpecificConfig). */
    public static SequenceHeader parse(String mimeType, byte[] config) {
        if (mimeType == null || config == null) {
            return null;
        }
        SequenceHeader header = new SequenceHeader();
        header.mimeType = mimeType;
        if (mimeType.startsWith("video")) {
            SpsInfo info = SpsInfo.parse(mimeType, config);
            if (info == null) {
                return null;
            }
            header.width = info.width;
            header.height = info.height;
        }
        return header;
    }

    /** Opus streams carry no configuration; the player uses the built-in one. */
    public static SequenceHeader forOpus() {
        SequenceHeader header = new SequenceHeader();
        header.mimeType = "audio/opus";
        return header;
    }
}
