/*
 * Publishes a live audio and video stream to an RTMP server over a BaseConnection socket, acting
 * as the client side of the protocol. onConnect sends the signed C0C1 handshake. onReceive then
 * answers with C2 and sends set-chunk-size and connect, and after each accepted reply it moves on
 * to createStream, publish and finally onMetaData. connectState holds the stage that every
 * callback branches on, while commandAccepted and serverResultValue carry reply results from
 * handleSuccessResponse back to onReceive. Once publishing, sendFrames reads frames from the
 * holder's FrameSource, wraps them in FLV-style tags and splits large video payloads into chunks;
 * when the send backlog fills, onWritable resumes the frame from videoSendOffset.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.crypto.Mac;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class RtmpConnection extends BaseConnection {
    private static final String TAG = "RtmpConnection";

    private static final String PUBLISHER_TYPE = "live";

    /**
     * The hand-built control and command messages use this full type-0 header with a one-byte
     * basic header, so their chunk stream ids stay below 64.
     */
    private static final int RTMP_HEADER_SIZE = 12; // basic (1) + message (11)

    /**
     * Maximum body bytes per outgoing chunk. sendSetChunkSize announces it to the server and
     * sendVideoPart splits video payloads by it. The constructor and onConnect may lower it, so
     * its value must be final before the set-chunk-size message goes out.
     */
    public int outChunkSize = 65535;
    public final ConcurrentLinkedQueue metadataQueue = new ConcurrentLinkedQueue<>();
    /**
     * Each element is a map whose first entry maps a message name to its field map;
     * sendDataMessage polls one per call and sends it as an AMF data message.
     */
    public final ConcurrentLinkedQueue dataMessageQueue = new ConcurrentLinkedQueue<>();

    /**
     * When true, video tags use the extended header with the 32-bit codec tag from
     * videoConfig.version instead of the legacy codec-id byte; onReceive clears it for AVC output.
     */
    public boolean useAvcFormat;
    public VideoFrame currentFrame;
    public CacheKey videoConfig;
    public AudioConfig audioConfig;
    /**
     * These four auth fields are copied into the StreamEndpoint for streamId when close runs after
     * an authentication failure.
     */
    public String authChallenge;
    public String authOpaque;
    public String authSalt;
    public String authResponse;

    /**
     * Acknowledgement window in bytes; while it is zero or negative, handleIncoming never sends
     * acknowledgements.
     */
    public int ackWindowSize;
    public ChunkStream currentChunkStream;

    /**
     * Legacy codec id, placed in the low nibble of the first video tag byte; onReceive sets 0x0c
     * for HEVC output and 0x07 for AVC output.
     */
    public byte videoCodecId = 0x07; // H.264
    public JSONObject extraInfo = new JSONObject();

    public final String streamUrl;
    public final String publishName;
    public final ConnectionConfig2 config;

    /**
     * Scratch header reused by every tag-sending method; it is sized for the 12-byte header plus 4
     * more bytes and is filled by the chunk encoders.
     */
    public final byte[] headerBuffer = new byte[RTMP_HEADER_SIZE + 4];
    /**
     * Holds the result number from the createStream reply, which is accepted only for transaction
     * 2. onReceive casts it to int and uses it as the message stream id of publish and of all
     * three encoders. It is -1 until that reply arrives.
     */
    public double serverResultValue = -1.0;
    /**
     * Set by handleSuccessResponse when a reply matches the pending command. handleIncoming clears
     * it at the start of each call, so onReceive only acts on replies parsed from the current
     * buffer.
     */
    public boolean commandAccepted = false;
    /**
     * Current protocol stage, one of the STATE_ constants. getAuthStage, handleSuccessResponse and
     * the callbacks all branch on it, and once it is STATE_CLOSED, close does nothing more.
     */
    public int connectState = RtmpConnection.STATE_STARTUP;

    /**
     * Reason passed to notifyState on close. onConnect moves it from CONN_FAIL to UNKNOWN_FAIL,
     * and handleIncoming and onTimeout set AUTH_FAIL or TIMEOUT before closing.
     */
    public ConnectResult failReason = ConnectResult.CONN_FAIL;

    // C0 followed by the start of C1: time (4 bytes) and version (4 bytes)
    public final byte[] handshakeHeader = {3, 0, 0, 0, 0, 10, 0, 0, 1};
    // Handshake HMAC key (placeholder); only the first 30 bytes are used
    public final byte[] handshakeKey = new byte[62];

    public int defaultChunkSize = 128;
    /**
     * True when the next incoming bytes start a new chunk header, so handleIncoming must decode a
     * chunk stream id before feeding; it is set from bit 8 of the flags returned by
     * ChunkStream.feed.
     */
    public boolean expectFullHeader = true;
    /**
     * Maps chunk stream id to ChunkStream; an entry is created the first time an id is seen and
     * kept, so partial messages survive across onReceive calls.
     */
    public final HashMap chunkStreams = new HashMap<>();
    /**
     * Running total of ChunkStream.consumed values; handleIncoming only considers acknowledgements
     * while this is exactly zero, and closes if it goes negative.
     */
    public int pendingBytes = 0;
    public long bytesReceived = 0L;
    /**
     * Count at the last acknowledgement; its difference from bytesReceived decides when the next
     * one is due.
     */
    public long lastAckBytes = 0L;

    // Chunk encoders for data (18), audio (8) and video (9) messages
    public final ChunkEncoder metadataEncoder = new ChunkEncoder((byte) 18);
    /**
     * Audio tags go out as RTMP message type 8, video as type 9 and data messages as type 18. Each
     * encoder writes the chunk header for its type into a caller buffer and returns the header
     * length, which callers pass straight to writeHeader.
     */
    public final ChunkEncoder audioEncoder = new ChunkEncoder((byte) 8);
    public final ChunkEncoder videoEncoder = new ChunkEncoder((byte) 9);

    /**
     * Index into currentFrame.payload of the next byte to send. It starts at 4 because the first
     * four payload bytes are replaced by a length field, and it persists across onWritable calls
     * while the state is STATE_VIDEO_PENDING.
     */
    public int videoSendOffset = 0;

    /**
     * Position passed to FrameSource.readFrame. After each frame it becomes bufferOffset + 1, and
     * onReceive resets it to joinOffset() when publishing begins.
     */
    public long frameSequence = 0L;
    /**
     * Cleared by the first accepted frame of either kind, which also fixes baseTimestamp and
     * triggers both configuration tags.
     */
    public boolean firstFrame = true;

    public RtmpConnection(
            FrameListener listener, int streamId, RecordingMode mediaType,
            ConnectionConfig2 config, String host, int port, boolean secure,
            String streamUrl, String publishName, int timeout, boolean avcMode
    ) throws IOException {
        super(listener, streamId, mediaType, host, port, secure, timeout);

        Log.d(RtmpConnection.TAG, "RtmpConnection");

        this.streamId = streamId;
        this.streamUrl = streamUrl;
        this.publishName = publishName;
        this.config = config;
        this.useAvcFormat = avcMode;

        // The chunk size defaults to 65535. It drops to 8192 for secure connections or one
        // platform value, and to 32768 for another. onConnect may halve it again for secure
        // sockets.
        if (secure) {
            outChunkSize = 8192;
        }
        else {
            PlatformType platform = (PlatformType) config.platform;
            if (platform == PlatformType.TELEGRAM) {
                outChunkSize = 8192;
            }
            else if (platform == PlatformType.AKAMAI) {
                outChunkSize = 32768;
            }
        }
    }

    /**
     * Predicts the AMF byte count of a flat object's entries, excluding the opening marker and the
     * 3-byte end marker, which callers add themselves. Each key costs 2 length bytes plus its
     * length. A number adds 9, a boolean 2, and anything else 3 plus the byte length of its string
     * in the default charset. Example: {width=1280, stereo=true} gives 2+5+9 + 2+6+2 = 26.
     */
    public static int computeMetadataSize(Map metadata) {
        int size = 0;
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) metadata).entrySet()) {
            String key = entry.getKey();
            Object val = entry.getValue();
            size += 2 + key.length(); // string length short
            if (val instanceof Number) {
                size += 9; // AMF number: marker + double
            } else if (val instanceof Boolean) {
                size += 2; // AMF boolean: marker + byte
            } else {
                byte[] strBytes = val.toString().getBytes();
                size += 3 + strBytes.length; // AMF string: marker + 2 bytes length
            }
        }
        return size;
    }

    /**
     * Appends one NAL-unit array of an HEVC decoder configuration: the type byte, a 16-bit count
     * fixed at 1, a 16-bit length and the unit itself. Each call therefore adds 5 + data.length
     * bytes, and only the low 16 bits of the length are written.
     */
    public static void writeHevcNalUnit(ByteBuffer buf, int nalType, byte[] data) {
        buf.put((byte) nalType);
        buf.put((byte) 0);
        buf.put((byte) 1); // num nal units
        buf.put((byte) ((data.length >> 8) & 0xFF));
        buf.put((byte) (data.length & 0xFF));
        buf.put(data);
    }

    /**
     * Writes val big-endian into bytes 1 to 4, leaving byte 0 for the flag byte that callers set
     * separately, so the array must hold at least 5 bytes. Example: 0x11223344 gives buf[1..4] =
     * 11 22 33 44.
     */
    public static void putBigEndianInt(byte[] buf, int val) {
        buf[1] = (byte) (val >> 24);
        buf[2] = (byte) (val >> 16);
        buf[3] = (byte) (val >> 8);
        buf[4] = (byte) val;
    }

    /**
     * Serialises a flat map as an AMF0 object: marker 3, then each key as a short string followed
     * by its value. A number is marker 0 and an 8-byte double, a boolean is marker 1 and one byte,
     * and anything else is a string via AmfWriter.writeString. An empty key and marker 9 close the
     * object. Fields follow the map's iteration order, which is why onReceive builds its metadata
     * in a LinkedHashMap. The buffer needs room for computeMetadataSize plus 4 bytes.
     */
    public static void writeAmfObject(ByteBuffer buffer, Map object) {
        buffer.put((byte) 3);
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) object).entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            AmfWriter.writeShortString(buffer, key);
            if (value instanceof Number) {
                double num = ((Number) value).doubleValue();
                buffer.put((byte) 0);
                buffer.putDouble(num);
            } else if (value instanceof Boolean) {
                int bit = (Boolean) value ? 1 : 0;
                buffer.put((byte) 1);
                buffer.put((byte) bit);
            } else {
                AmfWriter.writeString(buffer, value.toString());
            }
        }
        // Write empty key string + object end marker
        buffer.put((byte) 0x00);
        buffer.put((byte) 0x00);
        buffer.put((byte) 9);
    }

    /**
     * Builds an AVCDecoderConfigurationRecord from one SPS and one PPS. It writes version 1,
     * profile, compatibility and level copied from SPS bytes 1 to 3, 0xFF for 4-byte NAL lengths,
     * 0xE1 for one SPS, and each parameter set with a 16-bit length. The fixed bytes total 11, so
     * a 20-byte SPS and 4-byte PPS need 35. The returned buffer's position marks the record
     * length.
     */
    public static ByteBuffer buildAvcDecoderConfig(byte[] sps, byte[] pps) {
        if (sps.length < 4) {
            Log.e(TAG, "sps must be at least 4 bytes long");
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocate(sps.length + 11 + pps.length);
        buffer.put((byte) 1);
        // profile, compatibility and level taken from the SPS
        buffer.put(sps, 1, 3);
        buffer.put((byte) 0xFF);
        buffer.put((byte) 0xE1);
        buffer.put((byte) ((sps.length >> 8) & 0xFF));
        buffer.put((byte) (sps.length & 0xFF));
        buffer.put(sps);
        buffer.put((byte) 1);
        buffer.put((byte) ((pps.length >> 8) & 0xFF));
        buffer.put((byte) (pps.length & 0xFF));
        buffer.put(pps);
        return buffer;
    }

    /**
     * Builds the connect app string with this method's authmod query. Without a password only the
     * user is appended. Otherwise it computes base64(MD5(user+password+secret)), appends the
     * opaque value if set or else the challenge, then appends a random 4-byte salt encoded by
     * ByteUtils.encode. A second MD5 and base64 give the response. The salt and response are added
     * as challenge and response, plus opaque when one is set.
     */
    public final String buildAdobeAuthUrl()
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        String url = streamUrl + "?authmod=adobe&user=" + (String) config.username;
        String pass = (String) config.password;
        if (pass == null || pass.isEmpty()) {
            return url;
        }

        SecureRandom rnd = new SecureRandom();
        byte[] saltBuf = new byte[4];
        rnd.nextBytes(saltBuf);
        String salt64 = ByteUtils.encode(saltBuf, 0, 4);

        // Compute initial digest hash
        String digestRaw = (String) config.username + (String) config.password + (String) config.secret;
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(digestRaw.getBytes("US-ASCII"));
        String digest64 = Base64.encodeToString(md.digest(), Base64.NO_WRAP);

        // Append opaque or challenge
        String opaque = (String) config.opaque;
        if (opaque != null && !opaque.isEmpty()) {
            digest64 += (String) config.opaque;
        } else {
            String challenge = (String) config.challenge;
            if (challenge != null && !challenge.isEmpty()) {
                digest64 += (String) config.challenge;
            }
        }
        digest64 += salt64;

        // Second hash
        md = MessageDigest.getInstance("MD5");
        md.update(digest64.getBytes("US-ASCII"));
        String response64 = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
        url = HashUtils.concat(url, "&challenge=", salt64, "&response=", response64);

        opaque = (String) config.opaque;
        if (opaque != null && !opaque.isEmpty()) {
            url = HashUtils.startBuilder(url, "&opaque=").append((String) config.opaque).toString();
        }

        return url;
    }

    /**
     * Builds the app string with this method's authmod query. Without a server nonce only the user
     * is sent. With one, it computes a digest-style response: HA1 = md5Hex(user:live:secret), HA2
     * = md5Hex("publish:/" + streamUrl + "/_definst_"), and response =
     * md5Hex(HA1:nonce:00000001:cnonce:auth:HA2). The cnonce is 8 random characters, lowercased,
     * and the nonce count is fixed at 00000001.
     */
    public final String buildLlnwAuthUrl()
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        String nonceProvided = (String) config.nonce;
        String url = streamUrl;
        if (nonceProvided == null || nonceProvided.isEmpty()) {
            return url + "?authmod=llnw&user=" + (String) config.username;
        }

        // Generate 8-char random nonce
        StringBuilder nonceBuilder = new StringBuilder();
        Random rand = new Random();
        String charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        while (nonceBuilder.length() < 8) {
            // nextFloat stays below 1.0, so the index lies in 0 to 35 and always falls inside the
            // 36-character set.
            int idx = (int) (rand.nextFloat() * 36.0F);
            nonceBuilder.append(charset.charAt(idx));
        }
        String clientNonce = nonceBuilder.toString().toLowerCase();

        // Compute first hash portion
        String ha1 = ByteUtils.md5Hex((String) config.username + ":live:" + (String) config.secret);
        String ha2 = ByteUtils.md5Hex("publish:/" + url + "/_definst_");
        StringBuilder responseSb = HashUtils.startBuilder(ha1, ":");
        AnchorType.appendAll(responseSb, (String) config.nonce, ":00000001:", clientNonce, ":auth:");
        String response = ByteUtils.md5Hex(responseSb.append(ha2).toString());

        // Build final URL
        StringBuilder finalSb = new StringBuilder("&nonce=");
        AnchorType.appendAll(finalSb, (String) config.nonce, "&cnonce=", clientNonce, "&nc=00000001&response=");
        String suffix = finalSb.append(response).toString();
        url = AnchorType.concat(new StringBuilder().append(url).append("?authmod=llnw&user="), (String) config.username, suffix);

        return url;
    }

    /**
     * Maps a numeric command result to a stage code. It returns 2 for exactly 1 while connect is
     * pending, 3 for exactly 2 while createStream is pending, 4 for exactly -1 while publish is
     * pending, and 1 otherwise. Non-integral values fail the equality check: 1.5 casts to 1, but 1
     * != 1.5, so the result is 1.
     */
    public final int getAuthStage(double result) {
        int code = (int) result;
        if (code == result) {
            switch (code) {
                case 1:
                    if (connectState == STATE_CONNECT_SENT) return 2;
                    break;
                case 2:
                    if (connectState == STATE_CREATE_STREAM_SENT) return 3;
                    break;
                case -1:
                    if (connectState == STATE_PUBLISH_SENT) return 4;
                    break;
            }
        }
        return 1;
    }

    /**
     * Parses buffered incoming bytes, where position() is the number of bytes held. At the start
     * of a chunk it decodes the chunk stream id, finds or creates that stream's ChunkStream, and
     * lets feed consume the data. The flags feed returns decide whether to close, whether a new
     * header follows, or whether to wait for more bytes. Afterwards an acknowledgement is sent
     * once the window is reached.
     */
    public final void handleIncoming(ByteBuffer buffer) {
        commandAccepted = false;
        try {
            while (buffer.position() > 0) {
                if (expectFullHeader) {
                    // The low six bits of the first byte give the id, and the values 0 and 1
                    // select the 2- and 3-byte forms. Example: bytes 01 10 02 give 0x02*256 + 0x10
                    // + 64 = 592.
                    int chunkStreamId = buffer.get(0) & 0x3F;
                    if (chunkStreamId == 0) {
                        // If the extended id bytes have not arrived yet, it returns and keeps the
                        // bytes for the next call.
                        if (buffer.position() < 2) return;
                        chunkStreamId = (buffer.get(1) & 0xFF) + 64;
                    } else if (chunkStreamId == 1) {
                        if (buffer.position() < 3) return;
                        chunkStreamId = ((buffer.get(2) & 0xFF) << 8) + (buffer.get(1) & 0xFF) + 64;
                    }

                    // Invalid control stream type 0 or 1 indicates protocol error
                    if (chunkStreamId < 2) {
                        close();
                        return;
                    }

                    currentChunkStream = (ChunkStream) chunkStreams.get(chunkStreamId);
                    if (currentChunkStream == null) {
                        // A new stream gets a 1 MiB reassembly buffer and a back-reference to this
                        // connection. It is stored in chunkStreams so that later chunks with
                        // compact headers can resume it.
                        ChunkStream newStream = new ChunkStream();
                        newStream.headerPending = false;
                        newStream.continuation = true;
                        newStream.buffer = ByteBuffer.allocate(1 << 20); // 1 MB buffer
                        newStream.initialized = true;
                        newStream.consumed = 0;
                        newStream.owner = this;
                        newStream.chunkStreamId = chunkStreamId;
                        currentChunkStream = newStream;
                        chunkStreams.put(chunkStreamId, currentChunkStream);
                    }
                }

                // Flags from feed: bit 2 requests closing, with 0x20 marking an authentication
                // failure; bit 8 means the next bytes start a fresh chunk header; bit 1 means more
                // bytes are needed. Otherwise consumed is added to pendingBytes.
                int streamFlags = currentChunkStream.feed(buffer);
                if ((streamFlags & 2) != 0) {
                    if ((streamFlags & 0x20) != 0) {
                        failReason = ConnectResult.AUTH_FAIL;
                    }
                    close();
                    return;
                }

                if ((streamFlags & 8) != 0) {
                    expectFullHeader = true;
                } else {
                    expectFullHeader = false;
                }

                if ((streamFlags & 1) != 0) {
                    return;
                }

                pendingBytes += currentChunkStream.consumed;
            }
            ((Buffer) buffer).position(0);

            // Acknowledgements are considered only when pendingBytes is exactly zero; a negative
            // count is treated as an error and closes the connection.
            int pending = pendingBytes;
            if (pending > 0) {
                return;
            }
            if (pending < 0) {
                close();
                return;
            }

            int window = ackWindowSize;
            if (window > 0) {
                long totalReceived = bytesReceived;
                // Rebasing keeps the counter within the 32-bit acknowledgement field: at
                // 0xF0000000 or more, the amount already acknowledged is subtracted. Example:
                // 0xF0000100 received with 0xF0000000 acknowledged leaves 0x100 received and 0
                // acknowledged.
                if (totalReceived >= 0xF0000000L) {
                    totalReceived -= lastAckBytes;
                    bytesReceived = totalReceived;
                    lastAckBytes = 0L;
                }

                // The Acknowledgement message is type 3 on chunk stream 2 with a 4-byte body
                // carrying the low 32 bits of the running count.
                if (totalReceived - lastAckBytes >= window) {
                    int ackValue = (int) totalReceived;
                    Log.d(TAG, "sendAcknowledgement");
                    byte[] header = new byte[RTMP_HEADER_SIZE];
                    header[0] = 2;
                    header[6] = 4;
                    header[7] = 3;
                    byte[] ackBytes = new byte[]{
                            (byte) (ackValue >> 24),
                            (byte) (ackValue >> 16),
                            (byte) (ackValue >> 8),
                            (byte) ackValue
                    };
                    try {
                        writeHeader(header, 0, RTMP_HEADER_SIZE);
                        writeData(ackBytes, 0, 4);
                    } catch (Exception ex) {
                        Log.e(TAG, Log.getStackTraceString(ex));
                        close();
                        return;
                    }
                    // After a rebase bytesReceived equals totalReceived, so the next window is
                    // measured from this acknowledgement.
                    lastAckBytes = bytesReceived;
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
            close();
        }
    }

    /**
     * Signs C1 inside the C0C1 array, where C0 sits at index 0, by placing an HMAC-SHA256 digest
     * at an offset derived from the four bytes at indices 9 to 12: their sum mod 728, plus 13. The
     * HMAC covers all of C1 except the 32 digest bytes and is written in place. Example: bytes
     * 1,2,3,4 give offset 23, so indices 1-22 and 55-1536 are hashed and the digest fills 23-54.
     * Returns the offset, or -1 if the HMAC cannot be set up, which onConnect treats as fatal.
     */
    public final int signHandshake(byte[] c1) {
        int crc = 0;
        for (int i = 0; i < 4; i++) {
            crc += (c1[i + 9] & 0xFF);
        }
        crc = (crc % 728) + 9 + 4;

        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            SecretKeySpec key = new SecretKeySpec(handshakeKey, 0, 30, "HmacSHA256");
            hmac.init(key);

            int prefixLength = crc;
            // The offset is at least 13, so this branch is always taken.
            if (prefixLength > 0) {
                // Update from beginning of message to before digest
                hmac.update(c1, 1, prefixLength - 1);
                // Update after the 32-byte digest
                hmac.update(c1, prefixLength + 32, 1537 - prefixLength - 32);
            } else {
                hmac.update(c1, 1, 1536);
            }

            try {
                // doFinal writes 32 bytes at the offset; even the largest offset, 740, ends at
                // 772, well inside the 1537-byte array.
                hmac.doFinal(c1, crc);
            } catch (ShortBufferException e) {
                Log.e(TAG, "HMAC calculation failed");
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "HMAC init SHA-256 failed");
            crc = -1;
        } catch (InvalidKeyException e) {
            Log.e(TAG, "HMAC init key failed");
            crc = -1;
        }

        return crc;
    }

    /**
     * Writes the chunk header and the 5-byte extended audio header of a sequence-start tag: 0x90
     * followed by the 32-bit codec tag from audioConfig.codecId. The message length counts those 5
     * bytes plus payloadLength, so the caller must follow with exactly payloadLength bytes.
     */
    public final void sendPacketHeader(int payloadLength) {
        byte[] flags = new byte[5];
        // Extended audio header followed by the codec tag
        flags[0] = (byte) 0x90;
        putBigEndianInt(flags, audioConfig.codecId);

        writeHeader(headerBuffer, 0,
                audioEncoder.encode(headerBuffer, payloadLength + 5, 0));
        writeHeader(flags, 0, 5);
    }

    /**
     * Sends the audio sequence-start tag for the current encoder. AAC uses the legacy 0xAF 0x00
     * header followed by the codec-specific data, FLAC goes through sendFlacHeader, and Opus sends
     * a 19-byte block under the extended header. It re-reads audioConfig from the frame source, so
     * it also serves reconfiguration. A null config or an unknown MIME type closes the connection.
     */
    public final void sendAudioConfig() {
        Log.d(TAG, "sendAudioHeader");
        try {
            AudioConfig config = holder.getFrameSource(ThreadRole.MAIN).audioConfig;
            audioConfig = config;

            if (config == null) {
                Log.e(TAG, "failed to get audio params, check if audio capture is started");
                close();
                return;
            }

            switch (config.mimeType) {
                case "audio/mp4a-latm": {
                    byte[] buffer = audioConfig.codecSpecificData;
                    writeHeader(headerBuffer, 0, audioEncoder.encode(headerBuffer, buffer.length + 2, 0));
                    // AAC legacy header (non-enhanced)
                    writeHeader(new byte[]{(byte) 0xAF, 0x00}, 0, 2);
                    writeData(buffer, 0, buffer.length);
                    break;
                }
                case "audio/flac": {
                    sendFlacHeader();
                    break;
                }
                case "audio/opus": {
                    // Bytes 0 to 7 come from ByteUtils.header, byte 8 is the version and byte 9
                    // the channel count; bytes 10-11 and 16-18 stay zero.
                    byte[] buffer = new byte[19];
                    System.arraycopy(ByteUtils.header, 0, buffer, 0, 8);
                    buffer[8] = 1;          // Version
                    buffer[9] = 2;          // Channels
                    // Input sample rate, little endian
                    buffer[12] = (byte) 0x80;
                    buffer[13] = (byte) 0xBB;
                    buffer[14] = 0;
                    buffer[15] = 0;
                    sendPacketHeader(19);
                    writeData(buffer, 0, 19);
                    break;
                }
                default:
                    throw new IllegalArgumentException();
            }
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
            close();
        }
    }

    /**
     * Sends the AMF0 connect command with transaction id 1 on chunk stream 3 as message type 0x14.
     * The app value is streamUrl, or an auth form chosen by platform ordinal: 1 uses
     * buildLlnwAuthUrl, 3 and 4 use buildAdobeAuthUrl. tcUrl is built from host, port and that
     * same value. The body must fit the 3072-byte buffer; an overflow or an auth error is caught
     * and closes the connection.
     */
    public final void sendConnect() {
        String connectUrl = streamUrl;
        Log.d(TAG, "sendConnect: " + connectUrl);

        try {
            ByteBuffer buf = ByteBuffer.allocate(3072);

            AmfWriter.writeString(buf, "connect");
            buf.put((byte) 0);
            buf.putDouble(1.0);
            // Marker 3 opens the command object; the 00 00 09 bytes after videoFunction close it.
            buf.put((byte) 3);

            AmfWriter.writeShortString(buf, "app");
            PlatformType platform = (PlatformType) config.platform;
            switch (platform.ordinal()) {
                case 1: { // LLNW
                    connectUrl = buildLlnwAuthUrl();
                    break;
                }
                case 3:
                case 4: { // Adobe
                    connectUrl = buildAdobeAuthUrl();
                    break;
                }
            }
            AmfWriter.writeString(buf, connectUrl);

            AmfWriter.writeShortString(buf, "tcUrl");
            AmfWriter.writeString(buf, String.format(Locale.ROOT, "rtmp://%1$s:%2$d/%3$s", host, Integer.valueOf(port), connectUrl));
            AmfWriter.writeShortString(buf, "flashVer");
            AmfWriter.writeString(buf, String.format(Locale.ROOT, "FMLE/3.0 (compatible; %1$s)", holder.getConfig(ConfigKey.FLASH_VER)));

            AmfWriter.writeShortString(buf, "fpad");
            // fpad is an AMF boolean (marker 1) set to false; each numeric property uses marker 0
            // and an 8-byte double.
            buf.put((byte) 1);
            buf.put((byte) 0);
            AmfWriter.writeShortString(buf, "capabilities");
            buf.put((byte) 0);
            buf.putDouble(15.0);
            AmfWriter.writeShortString(buf, "audioCodecs");
            buf.put((byte) 0);
            buf.putDouble(1028.0);
            AmfWriter.writeShortString(buf, "videoCodecs");
            buf.put((byte) 0);
            buf.putDouble(0x80); // SUPPORT_VID_H264
            AmfWriter.writeShortString(buf, "videoFunction");
            buf.put((byte) 0);
            buf.putDouble(1.0);
            buf.put((byte) 0);
            buf.put((byte) 0);
            buf.put((byte) 9);

            // Type-0 header: byte 0 selects chunk stream 3, and the timestamp bytes 1 to 3 and
            // stream id bytes 8 to 11 stay zero. Bytes 5 and 6 hold the low 16 bits of the body
            // length, and byte 7 is the command type. Example: a 300-byte body gives hdr[5]=0x01
            // and hdr[6]=0x2C.
            byte[] hdr = new byte[RTMP_HEADER_SIZE];
            hdr[0] = 3;
            int msgLen = buf.position();
            hdr[5] = (byte) ((0xFFFF & msgLen) >> 8 & 0xFF);
            hdr[6] = (byte) (msgLen & 0xFF);
            hdr[7] = 0x14;
            writeHeader(hdr, 0, RTMP_HEADER_SIZE);
            writeData(buf.array(), 0, buf.position());
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
            close();
        }
    }

    /**
     * Sends one queued data message: the key of the first map entry becomes the AMF string name
     * and its value map becomes the AMF object. A message with an empty field map is polled and
     * dropped, so it is not retried. The buffer size adds 3 for the name's marker and length, and
     * 4 for the object's markers, to computeMetadataSize.
     */
    public final void sendDataMessage() {
        Map msgData = (Map) dataMessageQueue.poll();
        if (msgData == null) return;

        Map.Entry entry = (Map.Entry) msgData.entrySet().iterator().next();
        String msgId = (String) entry.getKey();
        Map msgContent = (Map) entry.getValue();

        byte[] header = headerBuffer;
        if (msgContent.isEmpty()) {
            Log.w(TAG, "Ignoring empty metadata list");
            return;
        }
        Log.d(TAG, msgId);
        Log.d(TAG, msgContent.toString());

        // Estimate buffer size: string length + content + 4 bytes overhead
        int bufferSize = msgId.length() + 3 + computeMetadataSize(msgContent) + 4;
        try {
            ByteBuffer dataBuf = ByteBuffer.allocate(bufferSize);
            AmfWriter.writeString(dataBuf, msgId);
            writeAmfObject(dataBuf, msgContent);

            writeHeader(header, 0,
                    metadataEncoder.encode(header, dataBuf.position(), 0));
            writeData(dataBuf.array(), 0, dataBuf.position());
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
            close();
        }
    }

    /**
     * Sends a FLAC sequence-start tag: the fLaC marker and one STREAMINFO block with the
     * last-block flag set and length 34. It declares 4096-sample blocks, 16-bit samples, the
     * configured rate and channel count, and a sample count of 4096, with frame sizes and MD5 left
     * zero. That comes to 42 bytes.
     */
    public final void sendFlacHeader() throws IOException {
        AudioConfig audio = audioConfig;
        int sampleRate = audio.sampleRate;
        int channelCount = audio.channelCount;
        byte[] header = ByteUtils.header;

        ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
        DataOutputStream dataOut = new DataOutputStream(outBytes);

        // Write FLAC stream header
        dataOut.writeBytes("fLaC");
        // Metadata block header
        dataOut.writeByte(0x80);
        dataOut.writeByte(0x00);
        dataOut.writeByte(0x00);
        dataOut.writeByte(0x22);
        // Block size min/max
        dataOut.writeShort(0x1000);
        dataOut.writeShort(0x1000);
        // Frame size min/max (unknown)
        dataOut.writeByte(0x00);
        dataOut.writeByte(0x00);
        dataOut.writeByte(0x00);
        dataOut.writeByte(0x00);
        dataOut.writeByte(0x00);
        dataOut.writeByte(0x00);
        // Sample rate (20 bits), channels (3 bits), bits-per-sample (5 bits) and total number of samples combination
        dataOut.writeByte(sampleRate >> 12);
        dataOut.writeByte((sampleRate >> 4) & 0xFF);
        dataOut.writeByte(((sampleRate & 0x000F) << 4) | ((channelCount - 1 & 0x07) << 1));
        dataOut.writeByte(0xF0);
        // Total number of samples (lower 32 bits)
        dataOut.writeInt(0x00001000);
        // MD5 signature (16 bytes of zeros)
        dataOut.write(new byte[16]);

        dataOut.flush();
        byte[] headerData = outBytes.toByteArray();

        sendPacketHeader(headerData.length);
        writeData(headerData, 0, headerData.length);
    }

    public final void sendMetadata(Map msgContent) {
        byte[] header = headerBuffer;
        if (msgContent.isEmpty()) {
            Log.w(TAG, "Ignoring empty metadata list");
            return;
        }
        Log.d(TAG, "@setDataFrame [onMetaData]");
        Log.d(TAG, msgContent.toString());

        // Calculate required buffer capacity
        int bufferSize = computeMetadataSize(msgContent) + 30 + 3;

        try {
            ByteBuffer metaBuf = ByteBuffer.allocate(bufferSize);
            AmfWriter.writeString(metaBuf, "@setDataFrame");
            AmfWriter.writeString(metaBuf, "onMetaData");
            writeAmfObject(metaBuf, msgContent);

            writeHeader(header, 0, metadataEncoder.encode(header, metaBuf.position(), 0));
            writeData(metaBuf.array(), 0, metaBuf.position());
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
            close();
        }
    }

    /**
     * Sends frames until the socket backlog is non-zero or readFrame returns null. A video frame
     * is sent when its track is enabled, it is a key frame or directly follows lastVideoDts, and
     * it is not earlier than baseTimestamp. An audio frame needs only the track and timestamp
     * checks. The first accepted frame fixes baseTimestamp and sends both configuration tags.
     * Large video payloads are chunked; if the backlog fills mid-frame, the state stays
     * STATE_VIDEO_PENDING and onWritable finishes the frame.
     */
    public final void sendFrames() {
        frameLoop:
        while (true) {
            if (backlog() > 0) return;

            FrameSource streamConfig = holder.getFrameSource(ThreadRole.MAIN);
            currentFrame = streamConfig.readFrame(frameSequence);
            if (currentFrame == null) return;

            // Advancing past bufferOffset means rejected frames are not read again.
            frameSequence = currentFrame.bufferOffset + 1L;
            switch (AnchorType.typeOf(currentFrame.trackType)) {
                case 0: { // video
                    if ((mediaType == RecordingMode.AUDIO_VIDEO || mediaType == RecordingMode.VIDEO_ONLY)
                            && (currentFrame.isKeyFrame() || currentFrame.frameIndex - lastVideoDts <= 1L)
                            && (currentFrame.sequenceNumber - baseTimestamp >= 0L)) {
                        writeVideo(currentFrame);
                        videoFramesSent++;

                        if (firstFrame) {
                            firstFrame = false;
                            baseTimestamp = currentFrame.sequenceNumber;
                            sendVideoConfig();
                            if (mediaType == RecordingMode.AUDIO_VIDEO) {
                                sendAudioConfig();
                            }
                        }

                        VideoFrame frame = currentFrame;
                        byte[] header = headerBuffer;
                        try {
                            // Timestamps are made relative to baseTimestamp and divided by 1000;
                            // for example a difference of 2,500,000 becomes 2500 in the chunk
                            // header.
                            long timestamp = (frame.sequenceNumber - baseTimestamp) * 1000L / 1000000L;
                            int frameType = frame.isKeyFrame() ? 1 : 2;

                            byte[] extHeader = new byte[5];
                            // The extended form sets bit 0x80, puts frameType in bits 4 to 6 and
                            // packet type 3 in the low bits, then appends the codec tag, giving
                            // 0x93 for a key frame. The legacy form combines frameType with
                            // videoCodecId and follows it with packet type 1 and a zero
                            // composition time.
                            if (useAvcFormat) {
                                extHeader[0] = (byte) (frameType << 4 | 0x80);
                                putBigEndianInt(extHeader, videoConfig.version);
                                extHeader[0] |= 0x03;
                            } else {
                                extHeader[0] = (byte) (frameType << 4 | videoCodecId);
                                extHeader[1] = 0x01;
                                extHeader[2] = 0x00;
                                extHeader[3] = 0x00;
                                extHeader[4] = 0x00;
                            }

                            // Message length is 5 tag-header bytes, plus the 4-byte length field,
                            // plus the payload minus its first 4 bytes, which equals
                            // payload.length + 5. Example: a 1000-byte payload gives 1005. A
                            // discardable frame with scratch data adds that data's own 4-byte
                            // length and bytes.
                            int messageLength = frame.payload.length + 5;
                            if (frame.discardable) {
                                byte[] extra = frame.scratchBuffer;
                                if (extra != null) {
                                    messageLength += extra.length + 4;
                                }
                            }

                            writeHeader(header, 0,
                                    videoEncoder.encode(header, messageLength, (int) timestamp));
                            writeHeader(extHeader, 0, 5);
                        } catch (Exception ex) {
                            Log.e(TAG, Log.getStackTraceString(ex));
                            close();
                            return;
                        }

                        // The state is set before any payload is written so that an interrupted
                        // send can resume in onWritable.
                        connectState = STATE_VIDEO_PENDING;

                        // totalLength counts the tag bytes already written into the first chunk: 5
                        // for the tag header alone, or 9 plus the scratch length when that block
                        // is added.
                        int totalLength = 5;
                        VideoFrame videoFrame = currentFrame;
                        if (videoFrame.discardable) {
                            byte[] extra = videoFrame.scratchBuffer;
                            if (extra != null) {
                                int lenVal = extra.length;
                                byte[] lenBuf = new byte[4];
                                for (int idx = 0; idx < 4; idx++) {
                                    // Emits the length big-endian by taking the top byte and then
                                    // shifting left each round; for example 20 gives 00 00 00 14.
                                    lenBuf[idx] = (byte) (lenVal >> 24);
                                    lenVal <<= 8;
                                }

                                writeHeader(lenBuf, 0, 4);
                                writeHeader(extra, 0, extra.length);
                                totalLength = extra.length + 9;
                            }
                        }

                        // The payload's first 4 bytes are skipped and replaced by this big-endian
                        // length of the remainder, so the unit goes out length-prefixed.
                        int rtmpLen = currentFrame.payload.length - 4;
                        byte[] rtmpLenBuf = new byte[4];
                        for (int idx = 0; idx < 4; idx++) {
                            rtmpLenBuf[idx] = (byte) (rtmpLen >> 24);
                            rtmpLen <<= 8;
                        }

                        writeHeader(rtmpLenBuf, 0, 4);
                        // The number of bytes the first chunk already carries after its header;
                        // sendVideoPart subtracts it from outChunkSize at offset 4. Example:
                        // without scratch data it is 9, so with 8192-byte chunks the first part
                        // carries 8183 payload bytes.
                        int firstChunkLength = totalLength + 4;

                        videoSendOffset = 4;
                        do {
                            int offset = videoSendOffset;
                            VideoFrame payloadFrame = currentFrame;
                            // Once the payload is finished, the state returns to publishing and
                            // the outer loop reads the next frame.
                            if (offset >= payloadFrame.payload.length) {
                                connectState = STATE_PUBLISHING;
                                continue frameLoop;
                            }
                            int written = sendVideoPart(payloadFrame, offset, firstChunkLength);
                            if (written <= 0) {
                                Log.e(TAG, "failed to send video part");
                                return;
                            }
                            videoSendOffset += written;
                        } while (backlog() <= 0);
                        return;
                    }
                    break;
                }
                case 1: { // audio
                    if ((mediaType == RecordingMode.AUDIO_VIDEO || mediaType == RecordingMode.AUDIO_ONLY)
                            && (currentFrame.sequenceNumber - baseTimestamp >= 0L)) {
                        writeAudio(currentFrame);
                        audioFramesSent++;

                        if (firstFrame) {
                            firstFrame = false;
                            baseTimestamp = currentFrame.sequenceNumber;
                            sendAudioConfig();
                            if (mediaType == RecordingMode.AUDIO_VIDEO) {
                                sendVideoConfig();
                            }
                        }

                        // Re-configure on config change
                        if (audioConfig != streamConfig.audioConfig) {
                            AudioConfig newAudio = streamConfig.audioConfig;
                            if (newAudio == null) {
                                continue;
                            }
                            AudioConfig current = audioConfig;
                            if (current != null && !current.equals(newAudio)) {
                                sendAudioConfig();
                                Log.d(TAG, "Audio encoder re-configuration detected");
                            }
                        }

                        VideoFrame frame = currentFrame;
                        byte[] header = headerBuffer;
                        try {
                            // AAC frames use the legacy 0xAF 0x01 header for raw data; other
                            // codecs use the 5-byte extended header, 0x91 followed by the 32-bit
                            // codec tag.
                            boolean isAac = audioConfig.mimeType.equals("audio/mp4a-latm");
                            byte[] prefix = new byte[isAac ? 2 : 5];
                            if (isAac) {
                                prefix[0] = (byte) 0xAF;
                                prefix[1] = 1;
                            } else {
                                prefix[0] = (byte) 0x91;
                                putBigEndianInt(prefix, audioConfig.codecId);
                            }

                            byte[] audioData = frame.payload;
                            long timestamp = (frame.sequenceNumber - baseTimestamp) * 1000L / 1000000L;
                            writeHeader(header, 0, audioEncoder.encode(header, audioData.length + prefix.length, (int) timestamp));
                            writeHeader(prefix, 0, prefix.length);
                            writeData(audioData, 0, audioData.length);
                        } catch (Exception ex) {
                            Log.e(TAG, Log.getStackTraceString(ex));
                            close();
                        }
                    }
                    break;
                }
                default:
                    Log.e(TAG, "unsupported frame type ".concat(AnchorType.describe(currentFrame.trackType)));
            }
        }
    }

    /**
     * Sends Set Chunk Size (message type 1) on chunk stream 2 with a 4-byte big-endian size. It is
     * sent before connect, so every later chunk cut by outChunkSize matches what the server
     * expects.
     */
    public final void sendSetChunkSize(int size) {
        Log.d(TAG, "sendSetChunkSize");
        try {
            byte[] header = new byte[RTMP_HEADER_SIZE];
            header[0] = 2;
            header[6] = 4;
            header[7] = 1;

            byte[] sizeBytes = new byte[]{
                    (byte) (size >> 24),
                    (byte) (size >> 16),
                    (byte) (size >> 8),
                    (byte) size
            };
            writeHeader(header, 0, RTMP_HEADER_SIZE);
            writeData(sizeBytes, 0, 4);
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
            close();
        }
    }

    /**
     * Sends the video sequence-start tag built from the frame source's parameter sets. For
     * video/avc the body is an AVCDecoderConfigurationRecord. For video/hevc it is a record with
     * version 1, 20 zero bytes, 0xFF, an array count of 3 and the VPS, SPS and PPS arrays (types
     * 32, 33, 34). The tag header is 0x90 plus the codec tag when useAvcFormat is set, otherwise
     * the legacy key-frame and codec byte with packet type 0. Any other MIME type throws and
     * closes the connection.
     */
    public final void sendVideoConfig() {
        Log.d(TAG, String.format("sendVideoHeader format=%1$d", videoCodecId));
        try {
            byte[] header = new byte[]{(byte) (videoCodecId | 0x10), 0, 0, 0, 0};

            byte[] prefix = new byte[5];
            // Extended video header with the codec tag
            prefix[0] = (byte) 0x90;
            putBigEndianInt(prefix, videoConfig.version);

            CacheKey config = holder.getFrameSource(ThreadRole.MAIN).outputFormat;
            ByteBuffer configBuf;

            String name = videoConfig.name;
            // Each hashCode case still checks equals, so a string with a colliding hash falls
            // through to the exception.
            switch (name.hashCode()) {
                case 1331836730: // video/avc
                    if (name.equals("video/avc")) {
                        configBuf = buildAvcDecoderConfig(config.hash, config.iv);
                        break;
                    }
                    throw new IllegalArgumentException();
                case -1662541442: // video/hevc
                    if (name.equals("video/hevc")) {
                        byte[] saltBytes = config.salt; // VPS
                        byte[] hashBytes = config.hash; // SPS
                        byte[] ivBytes = config.iv;     // PPS
                        // The 38 fixed bytes are 1 + 20 + 1 + 1 for the record head plus 5 for
                        // each of the three NAL arrays; for example 24-, 40- and 8-byte sets need
                        // 110 bytes.
                        configBuf = ByteBuffer.allocate(saltBytes.length + 38 + hashBytes.length + ivBytes.length);

                        configBuf.put((byte) 0x01);
                        configBuf.put(new byte[20]);
                        configBuf.put((byte) 0xFF);
                        configBuf.put((byte) 3);
                        writeHevcNalUnit(configBuf, 32, saltBytes);
                        writeHevcNalUnit(configBuf, 33, hashBytes);
                        writeHevcNalUnit(configBuf, 34, ivBytes);
                        break;
                    }
                    throw new IllegalArgumentException();
                default:
                    throw new IllegalArgumentException();
            }

            byte[] hdr = headerBuffer;
            // configBuf's position is the record length, and 5 is added for the tag header written
            // next.
            int encodedSize = videoEncoder.encode(hdr, configBuf.position() + 5, 0);
            writeHeader(hdr, 0, encodedSize);

            if (useAvcFormat) {
                writeHeader(prefix, 0, 5);
            } else {
                writeHeader(header, 0, 5);
            }

            writeData(configBuf.array(), 0, configBuf.position());
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
            close();
        }
    }

    /**
     * Sends one chunk's worth of frame.payload from startOffset and returns the number of bytes
     * sent, or -1 after closing on an error. At offset 4 the limit is reduced by headerLen, the
     * bytes the first chunk already holds. When more data remains than fits, it writes a full
     * chunk and then the one-byte basic header 0xC5 (type 3, chunk stream 5), so the following
     * bytes continue the same message.
     */
    public final int sendVideoPart(VideoFrame frame, int startOffset, int headerLen) {
        int maxChunk = outChunkSize;
        if (startOffset == 4) {
            maxChunk -= headerLen;
        }
        try {
            byte[] data = frame.payload;
            int available = data.length - startOffset;
            if (available > maxChunk) {
                writeHeader(data, startOffset, maxChunk);
                byte[] cont = new byte[]{(byte) 0xC5}; // 1100 0101
                writeData(cont, 0, 1);
                return maxChunk;
            }
            writeData(data, startOffset, available);
            return available;
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
            close();
            return -1;
        }
    }

    /**
     * Accepts a successful command reply by transaction id. Id 1 is valid only while connect is
     * pending; id 2 is valid only while createStream is pending and stores the returned value as
     * the stream id. A matching id in any other state closes the connection, and other ids are
     * ignored.
     */
    public final void handleSuccessResponse(double transactionId, double commandType) {
        Log.d(TAG, "success_command_response");
        int cmd = (int) transactionId;
        if (cmd != 1) {
            if (cmd != 2) {
                return;
            } else if (connectState == STATE_CREATE_STREAM_SENT) {
                serverResultValue = commandType;
                commandAccepted = true;
            } else {
                close();
            }
        } else if (connectState == STATE_CONNECT_SENT) {
            commandAccepted = true;
        } else {
            close();
        }
    }

    /**
     * The first call marks the state CLOSED, closes the socket through super.close and reports
     * DISCONNECTED with failReason; later calls only log. On an authentication failure it first
     * copies the current auth fields into the StreamEndpoint registered under streamId. The state
     * is set before super.close, so a nested call does nothing.
     */
    @Override
    public final synchronized void close() {
        Log.d(TAG, "close");
        if (connectState != STATE_CLOSED) {
            if (failReason == ConnectResult.AUTH_FAIL) {
                StreamEndpoint endpoint = (StreamEndpoint) holder.endpoints.get(streamId);
                if (endpoint != null) {
                    endpoint.authChallenge = authChallenge;
                    endpoint.authOpaque = authOpaque;
                    endpoint.authSalt = authSalt;
                    endpoint.authResponse = authResponse;
                }
            }
            connectState = STATE_CLOSED;
            super.close();
            notifyState(ConnectionState2.DISCONNECTED, failReason);
        }
    }

    /**
     * Runs once the socket is connected. For secure sockets it halves the chunk size relative to
     * sendLimit when it would reach that limit, then reports CONNECTED and sends C0 and C1 in one
     * 1537-byte write. After the 9 fixed bytes, 1528 filler bytes come from a 4-byte array seeded
     * with the current Unix time in seconds and updated by byte sums each step. That takes exactly
     * 382 steps, since 1528 is a multiple of 4. C1 is then signed by signHandshake.
     */
    @Override
    public final void onConnect() {
        Log.d(TAG, "onConnect");

        if (secure && outChunkSize >= sendLimit) {
            outChunkSize = sendLimit / 2;
        }

        // From here on, a close without a more specific reason reports UNKNOWN_FAIL rather than
        // CONN_FAIL.
        failReason = ConnectResult.UNKNOWN_FAIL;
        notifyState(ConnectionState2.CONNECTED, ConnectResult.SUCCESS);

        Log.d(TAG, "sendHandshakeC0C1");
        try {
            ByteBuffer buffer = ByteBuffer.allocate(1537);
            byte[] flags = new byte[]{
                    0x00, 0x00, 0x00, 0x00,
            };
            buffer.put(handshakeHeader);
            long time = System.currentTimeMillis() / 1000L;
            flags[0] = (byte) time;
            flags[1] = (byte) (time >> 8);
            flags[2] = (byte) (time >> 16);
            flags[3] = (byte) (time >> 24);

            int offset = 0;
            while (buffer.position() < buffer.limit()) {
                switch (offset % 4) {
                    case 0:
                        flags[0] = (byte) (flags[1] + flags[2]);
                        break;
                    case 1:
                        flags[1] = (byte) (flags[2] + flags[3]);
                        break;
                    case 2:
                        flags[2] = (byte) (flags[0] + flags[1]);
                        break;
                    case 3:
                        flags[3] = (byte) (flags[0] + flags[2]);
                        break;
                    default:
                        break;
                }

                buffer.put(flags);
                offset = (offset + 1) % 4;
            }

            byte[] c0c1 = buffer.array();
            if (signHandshake(c0c1) < 0) {
                close();
            } else {
                writeData(c0c1, 0, c0c1.length);
            }
        } catch (IOException ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
            close();
        }

        // close may already have run above, so the state only advances while the connection is
        // still open.
        if (connectState != STATE_CLOSED) {
            connectState = STATE_HANDSHAKE;
        }
    }

    @Override
    public final void onTimeout() {
        // The reason is set before close because close reports it.
        failReason = ConnectResult.TIMEOUT;
        close();
    }

    /**
     * Advances the protocol as data arrives; the buffer's position is the number of bytes held. It
     * switches on connectState through AnchorType.typeOf. One branch handles the handshake, others
     * wait for the connect and createStream replies, one waits for publish to be accepted and
     * starts streaming, and the publishing branches only parse incoming messages. Every path
     * returns 0.
     */
    @Override
    public final int onReceive(ByteBuffer buffer) {
        ConnectResult reason = ConnectResult.SUCCESS;
        switch (AnchorType.typeOf(connectState)) {
            case 1:
                // S0, S1 and S2 total 1 + 1536 + 1536 = 3073 bytes.
                if (buffer.position() < 3073) {
                    // S0, S1 and S2 haven't been received yet
                    return 0;
                }
                if (buffer.array()[0] != 3) {
                    // S0 version is not correct
                    Log.e(TAG, "Invalid protocol version: " + (int) buffer.array()[0]);
                    close();
                    return 0;
                }

                byte[] buf = buffer.array();
                Log.d(TAG, "sendHandshakeC2");
                try {
                    // C2 echoes S1 back: the 1536 bytes after the version byte.
                    writeData(buf, 1, 1536);
                } catch (IOException ex) {
                    Log.e(TAG, Log.getStackTraceString(ex));
                    close();
                }

                // S0S1S2 discard
                AmfWriter.compact(buffer, buffer.position());
                // The state passes through STATE_HANDSHAKE_DONE while set-chunk-size and connect
                // are written, then waits for the connect reply.
                connectState = STATE_HANDSHAKE_DONE;
                sendSetChunkSize(outChunkSize);
                sendConnect();
                connectState = STATE_CONNECT_SENT;
                break;
            case 3:
                handleIncoming(buffer);
                // Wait until _result received
                if (commandAccepted) {
                    Log.d(TAG, "sendCreateStream");
                    try {
                        // createStream carries transaction id 2, which handleSuccessResponse
                        // matches, and a null command object (marker 5). Only the low byte of the
                        // length is set, and that is enough because the 128-byte buffer keeps the
                        // body under 256 bytes.
                        ByteBuffer streamBuf = ByteBuffer.allocate(128);
                        AmfWriter.writeString(streamBuf, "createStream");
                        streamBuf.put((byte) 0);
                        streamBuf.putDouble(2.0);
                        streamBuf.put((byte) 5);
                        byte[] header = new byte[RTMP_HEADER_SIZE];
                        header[0] = 3;
                        int msgLen = streamBuf.position();
                        header[4] = 0;
                        header[5] = 0;
                        header[6] = (byte) msgLen;
                        header[7] = 0x14; // invoke
                        writeHeader(header, 0, RTMP_HEADER_SIZE);
                        writeData(streamBuf.array(), 0, streamBuf.position());
                    } catch (Exception ex) {
                        Log.e(TAG, Log.getStackTraceString(ex));
                        close();
                    }
                    connectState = STATE_CREATE_STREAM_SENT;
                }
                break;
            case 4:
                handleIncoming(buffer);
                // Wait until _result received
                if (commandAccepted) {
                    // SETUP is reported before publish is sent.
                    notifyState(ConnectionState2.SETUP, reason);
                    String msgValue = publishName;
                    Log.d(TAG, "sendPublish: " + msgValue);
                    try {
                        // The 12-byte type-0 header is built inside the same buffer: chunk stream
                        // 8, body length in bytes 5 and 6, type 20, and the createStream result as
                        // a little-endian message stream id in bytes 8 to 11. The body has
                        // transaction id 0, a null command object, the publish name and the type
                        // "live".
                        ByteBuffer publishBuf = ByteBuffer.allocate(3072);
                        publishBuf.put(new byte[RTMP_HEADER_SIZE]);
                        AmfWriter.writeString(publishBuf, "publish");
                        publishBuf.put((byte) 0);
                        publishBuf.putDouble(0.0);
                        publishBuf.put((byte) 5);
                        AmfWriter.writeString(publishBuf, msgValue);
                        AmfWriter.writeString(publishBuf, PUBLISHER_TYPE);

                        publishBuf.put(0, (byte) 8);
                        int msgLen = publishBuf.position() - RTMP_HEADER_SIZE;
                        publishBuf.put(4, (byte) 0);
                        publishBuf.put(5, (byte) (msgLen >> 8 & 0xFF));
                        publishBuf.put(6, (byte) (msgLen & 0xFF));
                        publishBuf.put(7, (byte) 20);
                        // All three encoders get the same stream id, so every later data, audio
                        // and video message targets the published stream.
                        int encoderId = (int) serverResultValue;
                        metadataEncoder.streamId = encoderId;
                        videoEncoder.streamId = encoderId;
                        audioEncoder.streamId = encoderId;
                        publishBuf.put(8, (byte) encoderId);
                        publishBuf.put(9, (byte) (encoderId >> 8));
                        publishBuf.put(10, (byte) (encoderId >> 16));
                        publishBuf.put(11, (byte) (encoderId >> 24));

                        writeData(publishBuf.array(), 0, publishBuf.position());
                    } catch (Exception ex) {
                        Log.e(TAG, Log.getStackTraceString(ex));
                        close();
                    }
                    connectState = STATE_PUBLISH_SENT;
                }
                break;
            case 5:
                handleIncoming(buffer);
                if (commandAccepted) {
                    // Once publish is accepted, the current output formats fix the legacy codec id
                    // and the onMetaData fields. HEVC gets 0x0c, and AVC gets 0x07 and forces the
                    // legacy header. A missing format for an enabled track, or an unsupported
                    // video type, closes the connection.
                    FrameSource config = holder.getFrameSource(ThreadRole.MAIN);
                    videoConfig = config.outputFormat;
                    audioConfig = config.audioConfig;

                    if (videoConfig != null) {
                        String mimeType = videoConfig.name;
                        switch (mimeType) {
                            case "video/hevc":
                                videoCodecId = 0x0c; // HEVC
                                break;
                            case "video/avc":
                                useAvcFormat = false;
                                videoCodecId = 0x07; // H.264
                                break;
                            default:
                                close();
                                return 0;
                        }
                    }

                    Map fields = new LinkedHashMap<>();
                    FrameListener source = holder;
                    RecordingMode type = mediaType;
                    if (type == RecordingMode.VIDEO_ONLY || type == RecordingMode.AUDIO_VIDEO) {
                        if (videoConfig == null) {
                            Log.e(TAG, "failed to get video params, check if capture is started");
                            close();
                            return 0;
                        }
                        fields.put("width", source.sourceInfo.videoSize.width);
                        fields.put("height", source.sourceInfo.videoSize.height);
                        // Data rates are divided by 1024.0; for example 2,048,000 becomes 2000.0.
                        fields.put("videodatarate", source.sourceInfo.bitrate / 1024.0);
                        fields.put("videocodecid", ByteUtils.amfCodecId(videoConfig.version));
                    }
                    if (type == RecordingMode.AUDIO_ONLY || type == RecordingMode.AUDIO_VIDEO) {
                        if (audioConfig == null) {
                            Log.e(TAG, "failed to get aac params, check if audio capture is started");
                            close();
                            return 0;
                        }
                        fields.put("audiosamplerate", audioConfig.sampleRate);
                        fields.put("audiodatarate", audioConfig.bitrate / 1024.0);
                        fields.put("audiosamplesize", 16);
                        fields.put("stereo", audioConfig.channelCount > 1);
                        fields.put("audiocodecid", ByteUtils.amfCodecId(audioConfig.codecId));
                    }

                    fields.put("yt_project", source.getConfig(ConfigKey.YT_PROJECT));
                    sendMetadata(fields);

                    connectState = STATE_PUBLISHING;
                    notifyState(ConnectionState2.RECORD, reason);
                    // Streaming starts from the frame source's join offset, and sendFrames
                    // immediately sends whatever frames are already available.
                    frameSequence = holder.getFrameSource(ThreadRole.MAIN).joinOffset();
                    sendFrames();
                }
                break;
            case 6:
            case 7:
                handleIncoming(buffer);
                break;
            default:
                close();
        }

        return 0;
    }

    /**
     * Called when the socket can take more data. After the handshake it sends set-chunk-size and
     * connect. While publishing it sends at most one queued metadata map and one data message,
     * then more frames. With a video frame in progress it continues from videoSendOffset and
     * returns to publishing only once that frame is complete.
     */
    @Override
    public final void onWritable() {
        Map metadata;
        switch (AnchorType.typeOf(connectState)) {
            case 2:
                sendSetChunkSize(outChunkSize);
                sendConnect();
                connectState = STATE_CONNECT_SENT;
                break;
            case 6:
                metadata = (Map) metadataQueue.poll();
                if (metadata != null) {
                    sendMetadata(metadata);
                }

                sendDataMessage();
                sendFrames();
                break;
            case 7:
                // Continuation calls pass headerLen 0; sendVideoPart applies headerLen only at
                // offset 4.
                while (videoSendOffset < currentFrame.payload.length) {
                    int sent = sendVideoPart(currentFrame, videoSendOffset, 0);
                    if (sent <= 0) {
                        Log.e(TAG, "failed to send video part");
                        return;
                    }
                    videoSendOffset += sent;
                    if (backlog() > 0) {
                        connectState = STATE_VIDEO_PENDING;
                        return;
                    }
                }
                connectState = STATE_PUBLISHING;
                metadata = (Map) metadataQueue.poll();
                if (metadata != null) {
                    sendMetadata(metadata);
                }
                sendDataMessage();
                sendFrames();
                break;
        }
    }

    /**
     * Stages in the order the connection passes through them. STATE_VIDEO_PENDING alternates with
     * STATE_PUBLISHING while a frame is being chunked, and STATE_CLOSED is final.
     */
    private static final int STATE_STARTUP = 1;
    private static final int STATE_HANDSHAKE = 2;
    private static final int STATE_HANDSHAKE_DONE = 3;
    private static final int STATE_CONNECT_SENT = 4;
    private static final int STATE_CREATE_STREAM_SENT = 5;
    private static final int STATE_PUBLISH_SENT = 6;
    private static final int STATE_PUBLISHING = 7;
    private static final int STATE_VIDEO_PENDING = 8;
    private static final int STATE_CLOSED = 9;
}
