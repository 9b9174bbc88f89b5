// Writes the RTMP chunk header of one outgoing message type (18 data, 8 audio, 9 video) on its own chunk stream:
// a type 0 header with absolute timestamp, length, type and the message stream id that publish gets.
package unnamed;

public final class ChunkEncoder {
    public final byte messageType;
    /** Message stream id from createStream's result; 0 until publish. */
    public int streamId;

    public ChunkEncoder(byte messageType) {
        this.messageType = messageType;
    }

    /** Chunk stream of the message type: video goes on 5 (the 0xC5 continuation byte names it), audio on 4, data on 6. */
    public int chunkStreamId() {
        switch (messageType) {
            case 9:
                return 5;
            case 8:
                return 4;
            default:
                return 6;
        }
    }

    /**
     * Fills header with a type 0 chunk header for a message of length bytes at timestamp ms and returns its size: 12
     * bytes, or 16 when the timestamp needs the extended field. header must hold 16 bytes.
     */
    public int encode(byte[] header, int length, int timestamp) {
        boolean extended = (timestamp & 0xFFFFFFFFL) >= 0xFFFFFFL;
        int ts = extended ? 0xFFFFFF : timestamp;
        header[0] = (byte) (chunkStreamId() & 0x3F);
        header[1] = (byte) (ts >> 16);
        header[2] = (byte) (ts >> 8);
        header[3] = (byte) ts;
        header[4] = (byte) (length >> 16);
        header[5] = (byte) (length >> 8);
        header[6] = (byte) length;
        header[7] = messageType;
        // The message stream id is little-endian.
        header[8] = (byte) streamId;
        header[9] = (byte) (streamId >> 8);
        header[10] = (byte) (streamId >> 16);
        header[11] = (byte) (streamId >> 24);
        if (!extended) {
            return 12;
        }
        header[12] = (byte) (timestamp >> 24);
        header[13] = (byte) (timestamp >> 16);
        header[14] = (byte) (timestamp >> 8);
        header[15] = (byte) timestamp;
        return 16;
    }
}
