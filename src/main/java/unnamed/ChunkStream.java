// One incoming RTMP chunk stream of a publishing connection: it reads chunk headers, joins the chunks into
// messages and handles the server's messages (chunk size, acknowledgement window, ping, command replies).
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance per incoming chunk stream. It keeps the last header values so that chunks of format
 * 1 to 3, which omit some fields, can reuse them. It reports results as bit sets and reads from
 * owner, and writes to it, the connection's shared state: the chunk size, acknowledgement window,
 * byte count, authentication values and publish acceptance.
 */
public final class ChunkStream {
    private static final String TAG = "RtmpConnection";

    /** Result bits of feed(): more bytes are needed. */
    public static final int NEED_MORE = 1;
    /** The connection must close. */
    public static final int CLOSE = 2;
    /** The next chunk starts with a basic header. */
    public static final int NEXT_HEADER = 8;
    /** With CLOSE: the server refused the credentials. */
    public static final int AUTH_FAILED = 0x20;

    /**
     * Supplies defaultChunkSize and the ping reply writer, and collects bytesReceived,
     * authentication fields, success responses and commandAccepted.
     */
    public RtmpConnection owner;
    public int chunkStreamId;
    /** The message being joined; filled from 0 to its position. */
    public ByteBuffer buffer;
    public boolean initialized;
    public boolean headerPending;
    /** True when the next chunk starts a new message. */
    public boolean continuation;
    /** Bytes of the feed that are still owed to a message; always 0 once feed returns. */
    public int consumed;

    /**
     * The header values below are stored only once a chunk is whole, so a NEED_MORE return leaves
     * them as they were and the same bytes are parsed again on the next call.
     */
    public int timestamp;
    public int timestampDelta;
    public int lastTimestampField;
    public int messageLength;
    public int messageType;
    public int messageStreamId;

    /**
     * Reads one chunk from the bytes at the start of in (filled from 0 to its position). A chunk is only taken whole:
     * until all its bytes are there, nothing is consumed and NEED_MORE is returned. A taken chunk is removed from in.
     */
    public int feed(ByteBuffer in) {
        // The chunk stream id bits of the basic header are only used to size it here: 0 means a
        // 2-byte basic header, 1 a 3-byte one, and any other value a single byte.
        consumed = 0;
        int filled = in.position();
        int first = in.get(0) & 0xFF;
        int fmt = first >> 6;
        int basic = (first & 0x3F) == 0 ? 2 : ((first & 0x3F) == 1 ? 3 : 1);
        // Message header size by format: 0 gives 11 bytes, 1 gives 7, 2 gives 3 and 3 gives none.
        int headerLength = fmt == 0 ? 11 : (fmt == 1 ? 7 : (fmt == 2 ? 3 : 0));
        // For example, format 0 with a one-byte basic header needs 12 bytes before anything is
        // parsed.
        if (filled < basic + headerLength) {
            return NEED_MORE | NEXT_HEADER;
        }
        int p = basic;
        // Each field starts from the previous chunk's value, and the formats that carry that field
        // overwrite it.
        int tsField = lastTimestampField;
        int length = messageLength;
        int type = messageType;
        int streamId = messageStreamId;
        if (fmt <= 2) {
            tsField = readUInt24(in, p);
        }
        if (fmt <= 1) {
            length = readUInt24(in, p + 3);
            type = in.get(p + 6) & 0xFF;
        }
        if (fmt == 0) {
            // The message stream id of a format 0 header is little-endian, unlike the other
            // fields.
            streamId = (in.get(p + 7) & 0xFF) | (in.get(p + 8) & 0xFF) << 8 | (in.get(p + 9) & 0xFF) << 16
                    | (in.get(p + 10) & 0xFF) << 24;
        }
        p += headerLength;
        int tsValue = tsField;
        // A timestamp field of 0xFFFFFF means a 4-byte extended timestamp follows the message
        // header, and that value is used instead.
        if (tsField == 0xFFFFFF) {
            if (filled < p + 4) {
                return NEED_MORE | NEXT_HEADER;
            }
            tsValue = in.getInt(p);
            p += 4;
        }

        boolean newMessage = continuation;
        // continuation set means this chunk opens a new message, so no bytes have been joined yet;
        // otherwise have counts the bytes already in buffer.
        int have = newMessage ? 0 : buffer.position();
        // A negative length, or one larger than the buffer can hold, closes the connection rather
        // than overflowing buffer.
        if (length < 0 || length > buffer.capacity()) {
            Log.e(TAG, "message too long: " + length);
            return CLOSE | NEXT_HEADER;
        }
        // The chunk carries the rest of the message up to the chunk size, which is kept at least
        // 1. For example, length 300 with chunk size 128 and 256 bytes joined gives want = 44.
        int want = Math.min(Math.max(owner.defaultChunkSize, 1), length - have);
        if (filled < p + want) {
            return NEED_MORE | NEXT_HEADER;
        }

        // The chunk is whole: take its header values.
        lastTimestampField = tsField;
        messageLength = length;
        messageType = type;
        messageStreamId = streamId;
        // The timestamp is advanced only on a message's first chunk. Format 0 gives an absolute
        // value, formats 1 and 2 a delta that is added and remembered, and format 3 adds the
        // remembered delta again.
        if (newMessage) {
            if (fmt == 0) {
                timestamp = tsValue;
            } else if (fmt <= 2) {
                timestampDelta = tsValue;
                timestamp += tsValue;
            } else {
                timestamp += timestampDelta;
            }
            buffer.clear();
        }
        for (int i = 0; i < want; i++) {
            buffer.put(in.get(p + i));
        }
        // Removes the chunk's bytes from in, so its next byte becomes the next basic header.
        AmfWriter.compact(in, p + want);
        owner.bytesReceived += p + want;

        // The message is still short, so the next chunk continues it.
        if (buffer.position() < messageLength) {
            continuation = false;
            return NEXT_HEADER;
        }
        continuation = true;
        // The message view covers only the joined bytes, from 0 to the buffer's position.
        ByteBuffer message = ByteBuffer.wrap(buffer.array(), 0, buffer.position());
        try {
            return NEXT_HEADER | handleMessage(message);
        } catch (RuntimeException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return NEXT_HEADER | CLOSE;
        }
    }

    private int handleMessage(ByteBuffer message) {
        switch (messageType) {
            case 1: // Set Chunk Size
                // The top bit of the new chunk size is masked off.
                owner.defaultChunkSize = message.getInt(0) & 0x7FFFFFFF;
                return 0;
            case 4: // User Control
                // User control event 6 is a ping request; its 4-byte time is echoed back in the
                // reply.
                if (message.remaining() >= 6 && message.getShort(0) == 6) {
                    return sendPingResponse(message.getInt(2));
                }
                return 0;
            case 5: // Window Acknowledgement Size
                owner.ackWindowSize = message.getInt(0);
                return 0;
            case 17: // AMF3 command: a format byte, then AMF0 values
                // Skips the leading format byte, so the rest parses as AMF0.
                message.get();
                return handleCommand(message);
            case 20: // AMF0 command
                return handleCommand(message);
            default:
                return 0;
        }
    }

    private int sendPingResponse(int time) {
        // Format 0 header on chunk stream 2 with a body length of 6 and message type 4, user
        // control. The timestamp and stream id stay 0.
        byte[] header = new byte[12];
        header[0] = 2;
        header[6] = 6;
        header[7] = 4;
        // Event type 7 is the ping response, followed by the big-endian time.
        byte[] body = {0, 7, (byte) (time >> 24), (byte) (time >> 16), (byte) (time >> 8), (byte) time};
        try {
            owner.writeHeader(header, 0, 12);
            owner.writeData(body, 0, 6);
            return 0;
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return CLOSE;
        }
    }

    private int handleCommand(ByteBuffer message) {
        List<Object> values = new ArrayList<>();
        while (message.hasRemaining()) {
            values.add(readValue(message));
        }
        // A command needs at least a string name and a transaction id; anything else is ignored.
        if (values.size() < 2 || !(values.get(0) instanceof String)) {
            return 0;
        }
        String name = (String) values.get(0);
        double transactionId = values.get(1) instanceof Double ? (Double) values.get(1) : 0.0;
        Log.d(TAG, "command " + name);
        switch (name) {
            case "_result": {
                // createStream answers with the new stream id after the (null) command object.
                double value = 0.0;
                // The last number after the transaction id wins; it is 0 when none is present.
                for (int i = 2; i < values.size(); i++) {
                    if (values.get(i) instanceof Double) {
                        value = (Double) values.get(i);
                    }
                }
                owner.handleSuccessResponse(transactionId, value);
                return 0;
            }
            case "_error": {
                Map info = lastObject(values);
                String description = info == null ? null : String.valueOf(info.get("description"));
                Log.e(TAG, "_error: " + info);
                // An error description carrying authmod= is an authentication challenge. Its
                // values are kept on owner, and AUTH_FAILED tells the caller that the credentials
                // were refused.
                if (description != null && description.contains("authmod=")) {
                    readChallenge(description);
                    return CLOSE | AUTH_FAILED;
                }
                return CLOSE;
            }
            case "onStatus": {
                Map info = lastObject(values);
                Object code = info == null ? null : info.get("code");
                Log.d(TAG, "onStatus: " + info);
                // Publish start marks the command as accepted; any other status at error level
                // closes the connection.
                if ("NetStream.Publish.Start".equals(code)) {
                    owner.commandAccepted = true;
                    return 0;
                }
                if (info != null && "error".equals(info.get("level"))) {
                    return CLOSE;
                }
                return 0;
            }
            default:
                return 0;
        }
    }

    /** Keeps the values of an authentication challenge ("...?reason=needauth&salt=..&challenge=..&opaque=.."). */
    private void readChallenge(String description) {
        // Only the query part after the first '?' is parsed. Pairs without '=' or with an empty
        // key are skipped, and unknown keys are ignored.
        int query = description.indexOf('?');
        if (query < 0) {
            return;
        }
        for (String pair : description.substring(query + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1).trim();
            switch (key) {
                case "salt":
                    owner.authSalt = value;
                    break;
                case "challenge":
                    owner.authChallenge = value;
                    break;
                case "opaque":
                    owner.authOpaque = value;
                    break;
                // The nonce value is stored in authResponse.
                case "nonce":
                    owner.authResponse = value;
                    break;
                default:
                    break;
            }
        }
    }

    private static Map lastObject(List<Object> values) {
        // Searches from the end down to index 2, past the name and transaction id, so the info
        // object of the reply is found.
        for (int i = values.size() - 1; i >= 2; i--) {
            if (values.get(i) instanceof Map) {
                return (Map) values.get(i);
            }
        }
        return null;
    }

    private static int readUInt24(ByteBuffer in, int at) {
        return (in.get(at) & 0xFF) << 16 | (in.get(at + 1) & 0xFF) << 8 | (in.get(at + 2) & 0xFF);
    }

    private static String readString(ByteBuffer in, int length) {
        byte[] bytes = new byte[length];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** One AMF0 value: numbers as Double, objects and ECMA arrays as Map, strict arrays as List. */
    private static Object readValue(ByteBuffer in) {
        int marker = in.get() & 0xFF;
        switch (marker) {
            case 0:
                return in.getDouble();
            case 1:
                return in.get() != 0;
            case 2:
                // Marker 2 is a string with a 16-bit length, and marker 12 is a long string with a
                // 32-bit length.
                return readString(in, in.getShort() & 0xFFFF);
            case 3:
                return readProperties(in);
            case 5:
            case 6:
                // Markers 5 and 6 stand for null and undefined, and both read as null.
                return null;
            case 8:
                // The 4-byte count of an ECMA array is skipped; its entries are then read as
                // properties until the end marker.
                in.getInt();
                return readProperties(in);
            case 10: {
                int count = in.getInt();
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    list.add(readValue(in));
                }
                return list;
            }
            case 11:
                // A date is a double of milliseconds followed by a 2-byte time zone, which is
                // dropped.
                double time = in.getDouble();
                in.getShort();
                return time;
            case 12:
                return readString(in, in.getInt());
            default:
                throw new IllegalArgumentException("AMF0 marker " + marker);
        }
    }

    private static Map<String, Object> readProperties(ByteBuffer in) {
        Map<String, Object> map = new HashMap<>();
        // Properties end at an empty key followed by marker 9, which is consumed, or when fewer
        // than 3 bytes are left.
        while (in.remaining() >= 3) {
            String key = readString(in, in.getShort() & 0xFFFF);
            if (key.isEmpty() && in.get(in.position()) == 9) {
                in.get();
                break;
            }
            map.put(key, readValue(in));
        }
        return map;
    }
}
