/*
 * Reassembles RTMP chunks from a receive buffer into whole messages and dispatches each finished
 * message. parseChunk is called repeatedly on a buffer. When awaitingHeader is set, it decodes the
 * basic and message headers, then copies as many payload bytes as the current chunk and the buffer
 * allow. When payload reaches messageLength, it handles audio, video, metadata, command and
 * protocol control messages against the shared connection, its streams and their track buffers;
 * handleCommand interprets command replies. Header values from earlier chunks persist in fields
 * because the shorter header formats reuse them.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance tracks one chunk stream: the last header values and the partly assembled message
 * stay in its fields between calls.
 */
public final class RtmpChunkStream {
    /**
     * Shared connection: it supplies the negotiated chunk size, the stream table keyed by message
     * stream id and the send methods; set chunk size and window acknowledgement messages update
     * it.
     */
    public RtmpConnection2 connection;
    /**
     * Accumulates the current message; its position counts the bytes gathered so far and is
     * compared with messageLength. Its capacity must hold a whole message, or the copy in
     * parseChunk throws and the call returns 2.
     */
    public ByteBuffer payload;

    /**
     * True when the next unread byte of the buffer starts a chunk header; false while the current
     * chunk still has payload bytes to copy.
     */
    public boolean awaitingHeader;

    public int completionState; //return values for followup chunks

    /**
     * completionReported is set once a finished message is handled, and is cleared by the next
     * finished chunk of an unfinished message. accessRejected is set by handleCommand when an
     * _error description contains AccessManager.Reject.
     */
    public boolean completionReported, accessRejected;
    /**
     * chunkSize here is the payload length of the current chunk, at most the negotiated size on
     * the connection.
     */
    public int chunkSize, chunkBytesRead; // when chunk size equals chunk bytes read, chunk is completed

    /**
     * Consumes at most one chunk, or the rest of one, from master starting at its position.
     * Returns 1 when the buffer ends before the chunk does, 8 when a chunk finished or an empty
     * message header was read, 2 when a message failed or did not fit, and 34 when it failed after
     * an access rejection. The position moves only past bytes actually consumed, so the caller can
     * refill the buffer and call again. The buffer must expose a backing array, because payload is
     * copied from it directly.
     */
    public final int parseChunk(ByteBuffer master) {
        RtmpConnection2 rtmpConnection = this.connection;
        ByteBuffer payload = this.payload;

        // Reset on every call, so a -1 or 1 set below is visible only until the next call.
        completionState = 0;


        // cursor walks absolute indexes of master, and initial keeps the start. initial plus
        // remaining() is the buffer limit, so that sum minus cursor gives the bytes still unread.
        int headerBytes, basicHeaderBytes, cursor = master.position();
        final int initial = cursor;


        byte fmt, lead_byte;

        if (this.awaitingHeader) {

            // The top two bits of the first byte select the header format and the size of its
            // message header. Example: 0x43 gives fmt 1 and a 7-byte message header, with chunk
            // stream id 3 in the low six bits.
            switch (fmt = (byte) (((((int) (byte) (lead_byte = master.get(cursor)))) & 0xFF) >> 6)) {
                case 0:
                    headerBytes = 11;
                    break;
                case 1:
                    headerBytes = 7;
                    break;
                case 2:
                    headerBytes = 3;
                    break;
                default:
                    headerBytes = 0;
            }

            // basic header is 1 to 3 bytes, depending on the chunk stream id field
            switch (lead_byte & 0x3F) {
                // Example: a low-six-bit value of 0 adds one id byte (2 in total), and 1 adds two
                // (3 in total); any other value fits in the first byte.
                case 0:
                    basicHeaderBytes = 2;
                    break;
                case 1:
                    basicHeaderBytes = 3;
                    break;
                default:
                    basicHeaderBytes = 1;
            }
            // Returns 1 without moving the position, so the whole header is parsed again once more
            // data arrives; a following extended timestamp is checked separately.
            if (basicHeaderBytes + headerBytes > master.remaining())
                return 1;

            cursor += basicHeaderBytes;
            if (fmt < 0) {
                Log.d("RtmpChunkStream", "bad fmt");
            }
            switch (fmt) {
                case 0: {
                    //xx xx xx - timestamp 3b
                    //xx xx xx - message length 3b
                    //xx - message type id 1b
                    //xx xx xx xx - message streamId 4b
                    // might be timestampExt 4b
                    //////////////////////////

                    int timestamp;
                    // Format 0 carries an absolute timestamp, so it replaces the running timestamp
                    // instead of adding to it.
                    this.timestampField = this.timestamp = timestamp = Amf0Helper.readUInt24(master, cursor);

                    this.messageLength = Amf0Helper.readUInt24(master, cursor + 3);
                    this.messageType = master.get(cursor + 6);

                    // message stream id is little endian
                    this.messageStreamId = ((master.get((cursor + 10)) & 0xFF) << 24)
                            | ((master.get((cursor + 9)) & 0xFF) << 16)
                            | ((master.get((cursor + 8)) & 0xFF) << 8)
                            | ((master.get((cursor + 7)) & 0xFF));

                    cursor += 11;

                    // A 24-bit field of 0xFFFFFF means a 4-byte extended timestamp follows.
                    // Without those 4 bytes the call returns 1 and leaves the position at the
                    // start of the header.
                    if (timestamp == 0xFFFFFF) {
                        if ((((master.remaining()) + initial) - cursor) < 4)
                            return 1;

                        this.timestampField = this.timestamp = Amf0Helper.readInt32(master, cursor);

                        cursor += 4;
                    }

                    // A format 0 header starts a new message, so any partly gathered bytes are
                    // discarded.
                    payload.clear();
                }

                break;


                case 1: {
                    // xx xx xx - timestamp delta 3b
                    // xx xx xx - message length 3b
                    // xx - message type id 1b
                    //////////////////////////


                    int timestamp_delta;
                    // Format 1 carries a delta plus a new length and type, but keeps the message
                    // stream id from the previous header.
                    this.timestampField = timestamp_delta = Amf0Helper.readUInt24(master, cursor);

                    cursor += 3;

                    this.messageLength = Amf0Helper.readUInt24(master, cursor);
                    cursor += 3;

                    this.messageType = ((byte) master.get(cursor));

                    ++cursor;

                    if (this.timestampField == 0xFFFFFF) {
                        if ((((master.remaining()) + initial) - cursor) < 4)
                            return 1;

                        timestamp_delta = this.timestampField = Amf0Helper.readInt32(master, cursor);
                        this.timestamp += (timestamp_delta); //ext

                        cursor += 4;
                    } else {
                        this.timestamp += timestamp_delta;
                    }

                    payload.clear();

                }
                break;

                // Format 2 carries only a delta: length, type and stream id stay as last set, and
                // payload is not cleared.
                case 2: {

                    // xx xx xx - timestamp delta 3b

                    ///////////////////////////

                    this.timestampField = Amf0Helper.readUInt24(master, cursor);
                    cursor += 3;

                    if (this.timestampField == 0xFFFFFF) {

                        if ((((master.remaining()) + initial) - cursor) < 4)
                            return 1;

                        this.timestampField = Amf0Helper.readInt32(master, cursor);
                        cursor += 4;
                        this.timestamp += (this.timestampField);

                    } else {

                        this.timestamp += (this.timestampField);
                    }

                }
                break;
                default: {
                    // fmt 3: no message header, only a repeated extended timestamp
                    if (this.timestampField >= 0xFFFFFF) {

                        if ((((master.remaining()) + initial) - cursor) < 4)
                            return 1;

                        // The repeated extended value replaces the stored field, so it is the
                        // delta added if this chunk starts a message.
                        this.timestampField = Amf0Helper.readInt32(master, cursor);
                        cursor += 4;
                    }
                    // The stored delta is applied only to the first chunk of a message. Example: a
                    // 300-byte message in 128-byte chunks arrives as one headered chunk and two
                    // format 3 chunks at payload positions 128 and 256, and those two leave the
                    // timestamp unchanged.
                    if (payload.position() == 0) {
                        this.timestamp += (this.timestampField);
                    }
                }
            }


            // The chunk carries the rest of the message, up to the negotiated chunk size. Example:
            // length 300, 256 bytes gathered and chunk size 128 give 44. A result of 0, as for an
            // empty message, consumes only the header and waits for the next header.
            if ((chunkSize = Math.min(messageLength - payload.position(),
                    rtmpConnection.chunkSize)) == 0) {
                awaitingHeader = true;
                master.position(cursor);
                return 8;
            }


            // Header done: later calls go straight to copying payload until chunkBytesRead reaches
            // chunkSize.
            chunkBytesRead = 0;
            awaitingHeader = false;
        }


        int remainChunkBytes = chunkSize - chunkBytesRead;
        int remain = master.remaining();
        // Bytes left in master after any header parsed in this call.
        int remainPayloadBytes = remain + initial - cursor;


        int chunkLeft = Math.min(remainPayloadBytes, remainChunkBytes);
        // The header is committed by moving the position even though no payload byte is available
        // yet; awaitingHeader is already false, so the next call continues with payload.
        if (chunkLeft == 0) {
            master.position(cursor);
            return 1;
        }
        try {
            // If payload lacks room for the bytes, put throws and the call returns 2.
            payload.put(master.array(), cursor, chunkLeft);
        } catch (Exception e) {
            return 2;
        }

        chunkBytesRead += chunkLeft;

        cursor += chunkLeft;
        master.position(cursor);


        // Only a finished chunk can finish a message; a chunk cut short by the buffer ends the
        // call with 1 and resumes on the next call.
        if (chunkSize == chunkBytesRead) {
            awaitingHeader = true;
            //we need to wait until whole message is completed, then parse
            //message
            if (payload.position() == (messageLength)) {
                // handled stays false on any path that does not set it, which makes the call
                // return 2 below.
                boolean handled = false;

                // Chunk stream 2 is read as protocol control only when the message stream id is 0;
                // chunk stream 2 with any other stream id is accepted and ignored, and every other
                // chunk stream goes to media and command handling.
                if (chunkStreamId != 2) {
                    switch (messageType) {
                        //audio process
                        case 8: {
                            int timestamp2 = timestamp;
                            int streamId = messageStreamId;
                            // Audio must belong to a stream registered on the connection; an
                            // unknown id is logged and counted as handled rather than failing.
                            RtmpStream ms = (RtmpStream) rtmpConnection.streamsById.get(streamId);
                            if (ms == null) {
                                Log.e("RtmpChunkStream", "unknown message stream id for audio message, msg_id=" + messageStreamId);
                                handled = true;
                                break;
                            }

                            RtmpConnection2 connection = ms.connection;
                            if (payload.position() < 1) {
                                Log.e("RtmpMessageStream", String.format("[AM] wrong message size %d", payload.position()));
                                handled = false;
                                break;
                            }
                            // The upper four bits of the first byte give the sound format. Only
                            // 10, mapped to audio/mp4a-latm, and 2, mapped to audio/mpeg, are
                            // accepted. Example: 0xAF gives 10.
                            int soundFormat = (((int) payload.get(0)) & 0xF0) >> 4;
                            if (soundFormat != 2 && soundFormat != 10) {
                                Log.e("RtmpMessageStream", String.format("[AM] format not supported %d",
                                        new Object[]{soundFormat}));
                                handled = false;
                                break;
                            }
                            // -1 marks a stream that has seen no audio yet. The first frame fixes
                            // the format, and a later frame with a different format fails the
                            // message.
                            if (ms.soundFormat == -1) {
                                //first frame
                                String mimeType;
                                if (soundFormat == 10) {
                                    mimeType = "audio/mp4a-latm";
                                } else {
                                    mimeType = "audio/mpeg";
                                }
                                // An audio track is set up here only when metadata has not already
                                // created one, and the connection is told its tracks changed.
                                if (null == connection.secondaryStream) {
                                    ms.setupAudioTrack(mimeType);
                                    Log.w("RtmpMessageStream", "Rtmp audio message found, but onMetaData has no \"audiocodecid\" field.");

                                    connection.onTracksChanged();

                                }
                                StreamBuffer audioStream = connection.secondaryStream;
                                if (null != audioStream && null == audioStream.mimeType) {
                                    audioStream.mimeType = mimeType;
                                }

                                ms.soundFormat = soundFormat;
                            } else if (soundFormat != ms.soundFormat) {
                                Log.e("RtmpMessageStream", String.format("[AM] sound format changed %d->%d",
                                        new Object[]{ms.soundFormat, soundFormat}));
                                handled = false;
                                break;
                            }

                            // rawBufSize counts the leading tag bytes stripped before the frame
                            // data: the format byte, plus the packet type byte for format 10.
                            int rawBufSize;
                            if (soundFormat == 10) {
                                if (payload.position() < 2) {
                                    Log.e("RtmpMessageStream", String.format("[AM] wrong message size %d",
                                            new Object[]{payload.position()}));
                                    handled = false;
                                    break;
                                }
                                rawBufSize = 2;
                                byte aacPacketType = payload.get(1);
                                // Frame data that arrives before the sequence header fails the
                                // message.
                                if (!ms.aacHeaderReceived && aacPacketType != 0) {
                                    Log.e("RtmpMessageStream", "[AM] aac data MUST follow aac sequence header");
                                    handled = false;
                                    break;
                                }

                                // Packet type 0 is the sequence header: its bytes after the two
                                // tag bytes become the codec configuration, and no frame is
                                // written.
                                if (aacPacketType == 0) {
                                    ms.aacHeaderReceived = true;
                                    // At least 4 bytes are required, so the configuration copied
                                    // from index 2 is never shorter than 2 bytes.
                                    if (payload.position() < 4) {
                                        Log.e("RtmpMessageStream", String.format("[AM] wrong message size %d",
                                                new Object[]{payload.position()}));

                                        handled = false;
                                        break;
                                    }
                                    byte[] cfg = new byte[payload.position() - rawBufSize];
                                    for (int i = rawBufSize, j = 0; i < payload.position(); i++, j++) {
                                        cfg[j] = payload.get(i);
                                    }
                                    connection.secondaryStream.setCodecConfig(cfg);
                                    handled = true;
                                    break;
                                }
                            } else {
                                rawBufSize = 1;
                            }

                            // Example: a 200-byte format 10 message yields a 198-byte frame, and a
                            // format 2 message drops only its first byte.
                            byte[] rawBuf = new byte[payload.position() - rawBufSize];
                            for (int i = rawBufSize, j = 0; i < payload.position(); i++, j++) {
                                rawBuf[j] = payload.get(i);
                            }
                            if (soundFormat == 2 || soundFormat == 10) {
                                StreamBuffer str = connection.secondaryStream;
                                // The frame is written with the message's absolute timestamp.
                                str.writeAudioFrame(rawBuf, timestamp2);
                            }
                            handled = true;
                        }
                        break;

                        case 9: {
                            int streamId = messageStreamId;
                            RtmpStream streamState = (RtmpStream) rtmpConnection.streamsById.get(streamId);
                            if (streamState == null) {
                                Log.e("RtmpChunkStream", "unknown message stream id for video message, msg_id=" + messageStreamId);
                                handled = true;
                                break;
                            }

                            RtmpConnection2 rtmpConnection2 = streamState.connection;

                            if (payload.position() < 1) {
                                Log.e("RtmpMessageStream", String.format("[VM] wrong message size %d", payload.position()));

                                handled = false;
                                break;
                            }
                            // The first byte holds the frame type in its upper four bits and the
                            // codec id in its lower four. Example: 0x17 gives frame type 1 and
                            // codec 7. Only codecs 7 (video/avc) and 12 (video/hevc) pass.
                            int frameType = (((int) payload.get(0)) & 0xF0) >> 4;
                            int videoCodecId = payload.get(0) & 0xF;

                            if (videoCodecId != 7 && videoCodecId != 12) {
                                Log.e("RtmpMessageStream", String.format("[VM] wrong codec %d", videoCodecId));

                                handled = false;
                                break;
                            }


                            // As with audio, the first accepted frame fixes the codec for the
                            // stream, and a later change fails the message.
                            if (streamState.videoCodecId == -1) {
                                //first frame
                                streamState.videoCodecId = videoCodecId;

                            } else if (videoCodecId != streamState.videoCodecId) {
                                Log.e("RtmpMessageStream", String.format("[VM] video codec changed %d->%d",
                                        streamState.videoCodecId, videoCodecId));

                                handled = false;
                                break;
                            }

                            switch (frameType) {
                                // Frame type 5 messages are accepted without reading past the
                                // first byte.
                                case 5:
                                    handled = true;
                                    break;
                                default: {
                                    if (payload.position() < 2) {
                                        Log.e("RtmpMessageStream", String.format("[VM] wrong message size %d", payload.position()));

                                        handled = false;
                                        break;
                                    }

                                    switch (streamState.videoCodecId) {
                                        case 7:
                                        case 12:
                                            byte avcPacketType = payload.get(1);
                                            // Packet types 0 (sequence header), 1 (frame data) and
                                            // 2 are accepted; type 2 writes nothing. Five bytes
                                            // are needed: the format byte, the packet type and a
                                            // 3-byte composition time offset.
                                            if (avcPacketType == 0 || avcPacketType == 1 || avcPacketType == 2) {
                                                if (payload.position() < 5) {
                                                    Log.e("RtmpMessageStream", String.format("[VM] wrong message size %d", payload.position()));

                                                    handled = false;
                                                    break;
                                                }
                                                // Big-endian 24-bit value from bytes 2 to 4.
                                                // Example: bytes 00 01 F4 give 500.
                                                int compositionTimeOffset = 0;
                                                compositionTimeOffset += ((((int) payload.get(2)) & 0xFF) << 16);

                                                compositionTimeOffset += ((payload.get(3) & 0xFF) << 8);

                                                compositionTimeOffset += (payload.get(4) & 0xFF);


                                                // 8388608 is 0x800000, the top bit of the 24-bit
                                                // field. Such frames are dropped but still count as
                                                // handled.
                                                if (compositionTimeOffset >= 8388608) {
                                                    Log.w("RtmpMessageStream", String.format("Exceed offset (%d)", compositionTimeOffset));
                                                    handled = true;
                                                    break;
                                                }

                                                // Frame data before any sequence header is dropped
                                                // and counted as handled, unlike the audio case,
                                                // which fails.
                                                if (!streamState.avcHeaderReceived && avcPacketType != 0) {
                                                    Log.e("RtmpMessageStream", "[VM] we need to have AVC SEQUENCE HEADER first");

                                                    handled = true;
                                                    break;
                                                }
                                                // The bytes after the 5-byte prefix become the codec
                                                // config. When no video track exists yet, width and
                                                // height are parsed from them to create one.
                                                if (avcPacketType == 0) {
                                                    byte[] pps_sps_bytebuffer = new byte[payload.position() - 5];
                                                    for (int i = 5, j = 0; i < payload.position(); i++, j++) {
                                                        pps_sps_bytebuffer[j] = payload.get(i);
                                                    }
                                                    //video config
                                                    String mime = streamState.videoCodecId == 12 ? "video/hevc" : "video/avc";

                                                    if (null == rtmpConnection2.primaryStream) {
                                                        SpsInfo sps_pps = SpsInfo.parse(mime, pps_sps_bytebuffer);
                                                        if (null != sps_pps) {
                                                            streamState.setupVideoTrack(sps_pps.width, sps_pps.height, mime);

                                                            Log.w("RtmpMessageStream", "Rtmp video message found, but onMetaData has no \"videocodecid\" field.");

                                                            rtmpConnection2.onTracksChanged();
                                                        }
                                                    }

                                                    // The header is marked received only when a video
                                                    // track exists, so if parsing created none, later
                                                    // frames keep being dropped until a usable header
                                                    // arrives.
                                                    if (rtmpConnection2.primaryStream != null) {
                                                        streamState.avcHeaderReceived = true;
                                                        SldpStreamBuffer stream = rtmpConnection2.primaryStream;
                                                        if (null == stream.mimeType) {
                                                            stream.mimeType = mime;
                                                        }
                                                        stream.setCodecConfig(pps_sps_bytebuffer);
                                                    }
                                                } else {
                                                    if (avcPacketType == 1) {

                                                        byte[] nalu = new byte[payload.position() - 5];
                                                        for (int i = 5, j = 0; i < payload.position(); i++, j++) {
                                                            nalu[j] = payload.get(i);
                                                        }


                                                        // Frame type 1 is passed as the key-frame flag, and
                                                        // the composition offset travels with the absolute
                                                        // timestamp.
                                                        rtmpConnection2.primaryStream.writeVideoFrame(timestamp, compositionTimeOffset, nalu, frameType == 1);
                                                    }
                                                }
                                                handled = true;

                                            } else {

                                                Log.e("RtmpMessageStream", String.format("[VM] avc packet type not supported %d", avcPacketType));


                                                handled = false;
                                                break;
                                            }
                                            break;
                                        default: {
                                            Log.e("RtmpMessageStream", String.format("unsupported video format %d", streamState.videoCodecId));

                                            handled = false;
                                            break;
                                        }
                                    }

                                }
                                break;
                            }
                        }
                        break;

                        // AMF3 command
                        case 17: {
                            // The first byte is stripped, and the rest is handed to handleCommand
                            // as a copy whose position equals its length, matching how payload
                            // marks its filled size.
                            if (payload.limit() < 1) {
                                Log.e("RtmpChunkStream", "failed to parse AMF3 command");
                                handled = false;
                                break;
                            }
                            int skipCursor = 1;
                            byte[] amfCommand = new byte[payload.position() - skipCursor];
                            System.arraycopy(payload.array(), skipCursor, amfCommand, 0, amfCommand.length);
                            handled = handleCommand((ByteBuffer) ByteBuffer.wrap(amfCommand).position(amfCommand.length));
                        }
                        break;

                        // AMF0 data
                        case 18: {
                            // Data messages are reported as handled even when the stream is
                            // unknown or parsing throws; such errors are only logged.
                            handled = true;

                            int streamId = messageStreamId;
                            RtmpStream streamState = (RtmpStream) rtmpConnection.streamsById.get(streamId);
                            if (streamState == null) {
                                Log.e("RtmpChunkStream", "unknown message stream id for DataMessageAMF0, msg_id=" + messageStreamId);
                                break;
                            }

                            RtmpConnection2 connection = streamState.connection;
                            try {

                                // Layout
                                // "name"([string]) "arg1" ,"arg2"
                                String name;
                                int cursor2 = 0;
                                //[string] -> [length 2b] data

                                String lengthFieldName;
                                lengthFieldName = Amf0Helper.readAmfString(payload, cursor2);
                                // An AMF string takes a type marker and a 2-byte length before its
                                // characters, hence the 3 extra bytes; this counts one byte per
                                // character.
                                cursor2 += lengthFieldName.length() + 3;

                                // @setDataFrame wraps the real name, which follows as a second
                                // string.
                                if (lengthFieldName.equalsIgnoreCase("@setDataFrame")) {
                                    name = Amf0Helper.readAmfString(payload, cursor2);
                                    cursor2 += name.length() + 3;
                                } else {
                                    name = lengthFieldName;
                                }

                                if (name.equalsIgnoreCase("onMetaData")) {
                                    Log.d("TAG", "onMetaData");
                                    JSONObject metaData = new JSONObject();
                                    // Only an ECMA array (type 8) or an object (type 3) is parsed;
                                    // any other value ends handling with no metadata reported.
                                    int dataType = Amf0Helper.readAmfType(payload, cursor2);
                                    if (8 == dataType) {
                                        // ECMA array: marker and 4-byte count
                                        cursor2 += 5;
                                    } else if (3 == dataType) {
                                        // object: marker only
                                        cursor2 += 1;
                                    } else {
                                        break;
                                    }

                                    boolean isVideoCodec = false, isAudioCodec = false;
                                    int videoWidth = -1, videoHeight = -1;
                                    while (true) {
                                        // Each property is a 2-byte length and a name with no type
                                        // marker, followed by a typed value; the loop ends when
                                        // readAmfFieldName returns null.
                                        String dataName = Amf0Helper.readAmfFieldName(payload, cursor2);
                                        if (dataName == null)
                                            break;

                                        cursor2 += 2 + dataName.length();
                                        Log.d("RtmpMessageStream", dataName);

                                        // Every property is copied into metaData before its value
                                        // is skipped, so the callback receives all fields, width
                                        // and height included.
                                        RtmpStream.putMetaValue(metaData, dataName, payload, cursor2);

                                        // Width and height are read as AMF numbers: one marker
                                        // byte plus an 8-byte double, 9 bytes in total.
                                        boolean widthFlag = dataName.equalsIgnoreCase("width");
                                        if (widthFlag) {
                                            videoWidth = (int) Amf0Helper.readAmfNumber(payload, cursor2);
                                            cursor2 += 9;
                                            continue;
                                        }
                                        boolean heightFlag = dataName.equalsIgnoreCase("height");
                                        if (heightFlag) {
                                            videoHeight = (int) Amf0Helper.readAmfNumber(payload, cursor2);
                                            cursor2 += 9;
                                            continue;
                                        }

                                        if (dataName.equalsIgnoreCase("videocodecid")) {
                                            int dt = Amf0Helper.readAmfType(payload, cursor2);
                                            // A numeric codec id counts only when it is 7 or 12; a
                                            // string or any other type counts as a video codec
                                            // whatever its content.
                                            if (dt == 0) {
                                                double videocodecid = Amf0Helper.readAmfNumber(payload, cursor2);
                                                isVideoCodec = videocodecid == 7.f || videocodecid == 12.f;
                                                cursor2 += 9;
                                            } else if (2 == dt) {
                                                cursor2 += Amf0Helper.readAmfString(payload, cursor2).length() + 3;
                                                isVideoCodec = true;
                                            } else {
                                                cursor2 += Amf0Helper.skipAmfField(payload, cursor2, 0, 0);
                                                isVideoCodec = true;
                                            }

                                        } else if (dataName.equalsIgnoreCase("audiocodecid")) {
                                            int dt = Amf0Helper.readAmfType(payload, cursor2);
                                            if (dt == 0) {
                                                double audiocodecid = Amf0Helper.readAmfNumber(payload, cursor2);
                                                isAudioCodec = audiocodecid == 10f || audiocodecid == 2f;
                                                cursor2 += 9;
                                            } else if (2 == dt) {
                                                cursor2 += Amf0Helper.readAmfString(payload, cursor2).length() + 3;
                                                isAudioCodec = true;
                                            } else {
                                                cursor2 += Amf0Helper.skipAmfField(payload, cursor2, 0, 0);
                                                isAudioCodec = true;
                                            }

                                        } else {
                                            cursor2 += Amf0Helper.skipAmfField(payload, cursor2, 0, 0);
                                        }

                                    }

                                    boolean tracksChanged = false;
                                    // A video track is also created when metadata gives a positive
                                    // width and height but no codec id; an existing track is never
                                    // replaced.
                                    if (isVideoCodec || (videoWidth > 0 && videoHeight > 0)) {
                                        if (null == connection.primaryStream) {
                                            streamState.setupVideoTrack(videoWidth, videoHeight, null);
                                            tracksChanged = true;
                                        }
                                    }

                                    if (isAudioCodec) {
                                        if (null == connection.secondaryStream) {
                                            streamState.setupAudioTrack(null);
                                            tracksChanged = true;
                                        }
                                    }

                                    if (tracksChanged) {
                                        connection.onTracksChanged();
                                    }

                                    // The metadata is posted to the Handler of the listener
                                    // registered under this connection id, so the callback runs on
                                    // that handler's thread; with no listener or no handler,
                                    // nothing is sent.
                                    int connectionStreamId = connection.connectionId;
                                    ConnectionCallbacks callbacks = (ConnectionCallbacks) ConnectionManager2.INSTANCE.listenersById.get(connectionStreamId);
                                    if (callbacks != null) {
                                        Handler handler = callbacks.handler;
                                        if (handler != null) {
                                            handler.post(new CallbackTask(callbacks, connectionStreamId, metaData, (byte) 2));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("RtmpMessageStream", Log.getStackTraceString(e));
                            }

                        }
                        break;

                        // AMF0 command
                        case 20: {
                            handled = handleCommand(payload);
                        }
                        break;
                        // aggregate message, reported as unhandled
                        case 22: {
                            // Aggregate messages are only logged; handled stays false, so the call
                            // returns 2.
                            Log.d("RtmpChunkStream", "processAggregatedMessage");
                        }
                        break;
                        default:
                            handled = true;
                    }
                } else if (messageStreamId == 0) {
                    // protocol control messages
                    switch (messageType) {
                        // set chunk size
                        case 1: {
                            // The chunk size is accepted only from a 4-byte message; any other
                            // length leaves the message unhandled.
                            if (messageLength != 4) {

                                break;
                            }

                            int newChunkSize = Amf0Helper.readInt32(payload, 0);
                            // The value is clamped to the range 1 to 0xFFFFFF before it applies to
                            // all later chunks of the connection. Example: 0x7FFFFFFF becomes
                            // 0xFFFFFF, and 0 becomes 1.
                            if (newChunkSize > 0xFFFFFF) newChunkSize = 0xFFFFFF;
                            if (newChunkSize < 1) newChunkSize = 1;
                            connection.chunkSize = newChunkSize;
                            handled = true;
                        }
                        break;
                        // abort message, reported as unhandled
                        case 2:
                            break;
                        // user control message
                        case 4: {
                            // A user control message of any other length is accepted without
                            // action.
                            if (messageLength != 6) {
                                handled = true;
                                break;
                            }

                            // The event type is built from the first two bytes; for bytes 00 06
                            // this gives 6, a ping request.
                            int userCtrlEvent = ((payload.get(0)) << 16) + (payload.get((1)));
                            //0 Stream begin(stream id 4b)
                            //1 Stream EOF(stream id 4b)
                            //2 StreamDry(stream id 4b)
                            //3 SetBufferLen(stream id 4b, buffLenMs 4b)
                            //4 StreamIsRecorded(stream id 4b)
                            //6 PingRequest(timestamp 4b)
                            //7 PingResponse(timestamp 4b)
                            if (userCtrlEvent == 6) {
                                // fmt 0 header on chunk stream 2: timestamp 0, length 6, type 4, message stream 0
                                byte[] pingResponseHeader = new byte[12];
                                // The header bytes are 02 00 00 00 00 00 06 04 00 00 00 00: format
                                // 0 on chunk stream 2, zero timestamp, length 6, type 4 and
                                // message stream 0.
                                pingResponseHeader[0] = 2;
                                pingResponseHeader[6] = 6;
                                pingResponseHeader[7] = 4;

                                try {
                                    rtmpConnection.writeHeader(pingResponseHeader, 12);
                                    // The body is event type 7, followed by the 4-byte timestamp
                                    // echoed from bytes 2 to 5 of the request.
                                    rtmpConnection.writeHeader(new byte[]{0, 7}, 2);
                                    rtmpConnection.sendBytes(payload.array(), 2, 4);
                                    handled = true;
                                } catch (Exception e) {
                                    // a failed ping response leaves the message unhandled
                                }
                            } else {
                                handled = true;
                            }

                        }
                        break;
                        // window acknowledgement size
                        case 5: {
                            if (messageLength != 4)
                                break;

                            // Stored on the connection as received, with no range check.
                            int ackWinSize = Amf0Helper.readInt32(payload, 0);
                            rtmpConnection.ackWindowSize = ackWinSize;
                            handled = true;
                        }
                        break;
                        default:
                            handled = true;
                    }
                } else {
                    handled = true;
                }

                // Cleared whether or not handling succeeded, so the next message starts at
                // position 0.
                payload.clear();

                // A failure returns before completion tracking; 34 tells the caller that an _error
                // carried an access rejection.
                if (!handled) {
                    return (accessRejected ? 34 : 2);
                } else if (!completionReported) {
                    completionState = -1;
                    completionReported = true;
                }
            } else if (completionReported) {
                completionReported = false;
                completionState = 1;
            }

            return 8;
        }
        // The chunk is still incomplete: the bytes copied so far are consumed, and the next call
        // continues the chunk.
        return 1;
    }

    /**
     * Interprets an AMF0 command read from index 0 of payload and returns whether it was accepted.
     * _result replies are matched to pending requests by transaction id. onStatus properties go
     * into extraInfo, and a level of error fails the command. _error always returns false, and any
     * other command is accepted without action.
     */
    public final boolean handleCommand(ByteBuffer payload) {
        // AMF0 command: [string name][number transaction id][arguments]

        RtmpConnection2 rtmpConnection = connection;

        // Reset for each command, so only the latest _error decides whether parseChunk returns 34.
        accessRejected = false;


        String referString;
        try {
            referString = Amf0Helper.readAmfString(payload, 0);
        } catch (Exception e) {
            return false;
        }
        // Skips the string marker, 2-byte length and name; the transaction id number that follows
        // takes 9 bytes.
        int cursor = referString.length() + 3;
        double indexId;
        if (referString.equals("_result")) {

            try {
                indexId = Amf0Helper.readAmfNumber(payload, cursor);
            } catch (Exception e) {
                Log.e("RtmpChunkStream", "failed to process transaction id for _result command");
                return false;
            }

            cursor += 9;
            // The transaction id is resolved to the kind of request it answers. Ordinal 0 means no
            // match and fails the command, 1 completes a request with the message stream id, and 2
            // is a createStream reply; any other ordinal is accepted.
            int commandOrResponse = AnchorType.ordinalOf(rtmpConnection.resolveResponseCode(indexId));
            if (commandOrResponse == 0) {
                Log.e("RtmpChunkStream", "unknown command _result response");
                return false;
            } else if (commandOrResponse == 1) {
                rtmpConnection.handleCommandResponse(indexId, messageStreamId);
                return true;
            } else if (commandOrResponse == 2) {
                try {
                    // Steps over the one-byte value between the transaction id and the number that
                    // holds the new stream id.
                    Amf0Helper.checkAmfString(payload, cursor);
                    cursor++;
                    double streamId = Amf0Helper.readAmfNumber(payload, cursor);
                    // The new id is passed on only when the connection created the stream.
                    if (rtmpConnection.createStream((int) streamId) != null) {
                        rtmpConnection.handleCommandResponse(indexId, streamId);
                    } else {
                        Log.e("RtmpChunkStream", "failed to create stream id for createStream command " + streamId);
                    }
                } catch (Exception e) {
                    // a malformed createStream response is still reported as handled
                }
                // Returns true even when parsing the reply threw, because the exception is
                // swallowed above.
                return true;
            } else {
                return true;
            }

        } else {

            if (referString.equals("onStatus")) {

                try {
                    Amf0Helper.readAmfNumber(payload, cursor);
                } catch (Exception e) {
                    Log.e("RtmpChunkStream", "failed to process transaction id for _result command");
                    return false;
                }
                cursor += 9;


                boolean errorFlag = false;
                try {
                    // After the transaction id, a one-byte value and an object marker are stepped
                    // over before the properties of the info object are read.
                    Amf0Helper.checkAmfString(payload, cursor);
                    cursor++;
                    Amf0Helper.checkAmfObject(payload, cursor);
                    cursor++;
                    while (true) {

                        String name = Amf0Helper.readAmfFieldName(payload, cursor);

                        if (name == null)
                            break;
                        cursor += 2 + name.length();
                        int dataType = Amf0Helper.readAmfType(payload, cursor);
                        // String values are copied into extraInfo; other types are skipped by
                        // their encoded size.
                        if (dataType == 2) {
                            String value = Amf0Helper.readAmfString(payload, cursor);
                            cursor += 3 + value.length();

                            if (name.equals("level") && value.equals("error")) {

                                Log.e("RtmpChunkStream", "onStatus level:error received");
                                errorFlag = true;
                            }

                            try {
                                rtmpConnection.extraInfo.put(name, value);
                            } catch (JSONException ignored) {

                            }

                        } else {
                            cursor += Amf0Helper.skipAmfField(payload, cursor, 0, 0);
                        }
                    }
                } catch (Exception e) {
                    Log.e("RtmpChunkStream", Log.getStackTraceString(e));
                    return false;
                }

                if (!errorFlag) {


                    // On success the collected status properties are discarded; on error they stay
                    // in extraInfo.
                    rtmpConnection.extraInfo = new JSONObject();
                    // The status is matched with transaction id -1, and only a result of 4
                    // completes a pending request.
                    int commandOrResponse = rtmpConnection.resolveResponseCode(-1.0);
                    if (commandOrResponse == 4) {
                        rtmpConnection.handleCommandResponse(-1.0, messageStreamId);
                    }
                    return true;
                }


                return false;
            } else if (referString.equals("_error")) {
                Log.e("RtmpChunkStream", "_error response received");
                try {
                    indexId = Amf0Helper.readAmfNumber(payload, cursor);
                    cursor += 9;
                    int commandOrResponse = rtmpConnection.resolveResponseCode(indexId);

                    // Properties are read only when the transaction id resolves to 2; a
                    // description containing AccessManager.Reject then sets accessRejected.
                    if (commandOrResponse == 2) {
                        Amf0Helper.checkAmfString(payload, cursor);
                        cursor++;
                        Amf0Helper.checkAmfObject(payload, cursor);
                        cursor++;

                        while (true) {

                            String name = Amf0Helper.readAmfFieldName(payload, cursor);

                            if (name == null)
                                break;
                            cursor += 2 + name.length();
                            int dataType = Amf0Helper.readAmfType(payload, cursor);
                            if (dataType == 2) {
                                String value = Amf0Helper.readAmfString(payload, cursor);
                                cursor += 3 + value.length();

                                if (name.equals("description") && value.contains("AccessManager.Reject")) {

                                    Log.e("RtmpChunkStream", value);
                                    accessRejected = true;
                                }

                                try {
                                    rtmpConnection.extraInfo.put(name, value);
                                } catch (JSONException ignored) {

                                }

                            } else {
                                cursor += Amf0Helper.skipAmfField(payload, cursor, 0, 0);
                            }
                        }

                    }
                } catch (Exception e) {
                    Log.e("RtmpChunkStream", Log.getStackTraceString(e));
                }
            } else

            {
                return true;
            }
        }
        // Reached only after an _error, which is never accepted, whether or not its properties
        // parsed.
        return false;
    }


    /**
     * timestamp is the running absolute time of the current message; timestampField keeps the last
     * raw 24-bit or extended value, which format 3 chunks reuse.
     */
    public int timestamp, timestampField;

    /**
     * These header values persist between calls because format 1, 2 and 3 headers omit some or all
     * of them.
     */
    public int messageLength;

    public byte messageType;

    public int messageStreamId;
    /**
     * Compared with 2 to choose protocol control handling.
     */
    public int chunkStreamId;

}
