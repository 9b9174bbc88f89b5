// One RTMP message stream of a talkback RtmpConnection2 (created by createStream): the audio and video formats seen on
// it so far, and the stream buffers it sets up on the connection for the tracks that onMetaData or the first frames
// announce.
package unnamed;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public final class RtmpStream {
    public final RtmpConnection2 connection;
    /** FLV sound format of the first audio frame (2 MP3, 10 AAC), -1 before it. */
    public int soundFormat = -1;
    /** FLV video codec id of the first video frame (7 AVC, 12 HEVC), -1 before it. */
    public int videoCodecId = -1;
    public boolean aacHeaderReceived;
    public boolean avcHeaderReceived;

    public RtmpStream(RtmpConnection2 connection) {
        this.connection = connection;
    }

    /** Sets up the connection's video buffer; a null mime type is filled in by the first sequence header. */
    public void setupVideoTrack(int width, int height, String mimeType) {
        SldpStreamBuffer stream = newStream(0, mimeType, "video");
        if (width > 0 && height > 0) {
            stream.size = new android.util.Size(width, height);
        }
        this.connection.primaryStream = stream;
    }

    /** Sets up the connection's audio buffer; a null mime type is filled in by the first frame. */
    public void setupAudioTrack(String mimeType) {
        this.connection.secondaryStream = newStream(1, mimeType, "audio");
    }

    /** A stream buffer of the connection: its id (0 video, 1 audio) is also its sequence id. */
    private SldpStreamBuffer newStream(int id, String mimeType, String kind) {
        SldpStreamBuffer stream = new SldpStreamBuffer(0, 0);
        stream.connectionId = this.connection.connectionId;
        stream.streamId = id;
        stream.sequenceId = id;
        stream.mimeType = mimeType;
        stream.defaultFlag = kind;
        return stream;
    }

    /** Copies one onMetaData field (number, boolean or string) into metaData; other types are left out. */
    public static void putMetaValue(JSONObject metaData, String name, ByteBuffer payload, int offset) {
        try {
            int type = Amf0Helper.readAmfType(payload, offset);
            if (type == 0) {
                metaData.put(name, Amf0Helper.readAmfNumber(payload, offset));
            } else if (type == 1) {
                metaData.put(name, payload.get(offset + 1) != 0);
            } else if (type == 2) {
                metaData.put(name, Amf0Helper.readAmfString(payload, offset));
            }
        } catch (JSONException | unnamed.mischelpers.AmfException e) {
            // A field that can't be read is left out.
        }
    }
}
