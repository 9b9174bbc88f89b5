// Holder of the emoji font metadata reading: the font's buffer as emoji2's MetadataRepo.create reads it.
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiMetadataParser {
    private EmojiMetadataParser() {
    }

    /** The buffer positioned at its start; EmojiMetadataRepo parses the metadata list from it. */
    public static ByteBuffer parse(ByteBuffer buffer) {
        buffer.rewind();
        return buffer;
    }
}
