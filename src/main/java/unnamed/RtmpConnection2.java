/*
 * Plays an RTMP stream over the base connection. onConnect sends a generated 1537-byte handshake;
 * the reply is echoed, then set-chunk-size and connect follow. Each accepted reply advances
 * through createStream and play until the PLAY notification. After the handshake, parseChunks
 * splits input among per-id RtmpChunkStream parsers, resets commandSucceeded for onReceive to
 * test, and sends acknowledgements. AnchorType.stepOf maps state to onReceive's branch, and send
 * or parse failures end in disconnect, which reports connectStatus once.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class RtmpConnection2 extends Connection2 {
    public final String appName;
    /**
     * Acknowledgement threshold in bytes; at 0 or below, parseChunks sends no acknowledgements.
     */
    public int ackWindowSize;
    public RtmpChunkStream currentChunk;
    public SldpStreamBuffer primaryStream;
    public SldpStreamBuffer secondaryStream;
    /**
     * Holds -1.0 until a createStream reply accepted in state 5 stores the server's stream id.
     */
    public double streamId = -1.0d;
    /**
     * Cleared at the start of every parseChunks call and set by handleCommandResponse when a reply
     * matches the current state; onReceive tests it to advance.
     */
    public boolean commandSucceeded = false;
    /**
     * Starts at 1, becomes 2 after the handshake is sent, moves through 3 to 7 as the session
     * advances, and is 8 once disconnected.
     */
    public int state = 1;
    /**
     * Status that disconnect reports: CONN_FAIL before onConnect, UNKNOWN_FAIL afterwards, or
     * AUTH_FAIL when a chunk parse flags it.
     */
    public ConnectionStatus connectStatus = ConnectionStatus.CONN_FAIL;
    /**
     * Written first into the 1537-byte handshake buffer, leaving 1528 bytes for the generated
     * filler.
     */
    public final byte[] c0Header = {3, 0, 0, 0, 0, 10, 0, 0, 1};
    /**
     * Highest key handed out by createStream; automatic keys continue from it.
     */
    public int transactionId = 0;
    public final HashMap streamsById = new HashMap();
    public int chunkSize = 128;
    /**
     * True when the next input byte starts a chunk's basic header rather than continuing the
     * current chunk.
     */
    public boolean awaitingHeader = true;
    public final HashMap chunkStreamsById = new HashMap();
    /**
     * Running sum of completionState over parsed chunks; a positive total holds off
     * acknowledgements and a negative one disconnects.
     */
    public int pendingBytes = 0;
    public long bytesReceived = 0;
    /**
     * Equals the bytesReceived value at the last acknowledgement sent.
     */
    public long bytesAcknowledged = 0;
    public final String playPath;

    public RtmpConnection2(SettingsRecord2 settingsRecord2, Selector selector, EmptyMarker emptyMarker, Connection3 connection3) throws IOException {
        super(settingsRecord2, selector, emptyMarker, connection3);
        this.appName = settingsRecord2.url;
        this.playPath = settingsRecord2.token;
    }

    /**
     * Matches a reply code d against the state waiting for it, and disconnects on a code that
     * arrives in the wrong state.
     */
    public final void handleCommandResponse(double d, double d2) {
        Log.d("RtmpConnection", "success_command_response");
        int i = (int) d;
        // Code -1 is accepted only in state 6 and only for the stream id in use. Code 1 is
        // accepted in state 4 and code 2 in state 5. Any other code is ignored.
        if (i == -1) {
            if (this.state == 6 && d2 == this.streamId) {
                this.commandSucceeded = true;
                return;
            }
            disconnect();
            return;
        }
        if (i != 1) {
            if (i != 2) {
                return;
            }
            if (this.state == 5) {
                // The second value is the server's stream id, later used to look up the RtmpStream
                // and written into the play header.
                this.streamId = d2;
                this.commandSucceeded = true;
                return;
            } else {
                disconnect();
                return;
            }
        }
        if (this.state == 4) {
            this.commandSucceeded = true;
        } else {
            disconnect();
        }
    }

    @Override
    public final MediaStream getStreamById(int i) {
        Log.d("RtmpConnection", String.format("getStreamByStreamId %d %d", Integer.valueOf(this.connectionId), Integer.valueOf(i)));
        // Only the two buffer fields are searched, primary first; streamsById is not consulted
        // here.
        SldpStreamBuffer sldpStreamBuffer = this.primaryStream;
        if (sldpStreamBuffer != null && sldpStreamBuffer.streamId == i) {
            return sldpStreamBuffer;
        }
        SldpStreamBuffer sldpStreamBuffer2 = this.secondaryStream;
        if (sldpStreamBuffer2 == null || sldpStreamBuffer2.streamId != i) {
            return null;
        }
        return sldpStreamBuffer2;
    }

    @Override
    public final Collection getStreams() {
        ArrayList arrayList = new ArrayList();
        SldpStreamBuffer sldpStreamBuffer = this.primaryStream;
        if (sldpStreamBuffer != null) {
            arrayList.add(sldpStreamBuffer);
        }
        SldpStreamBuffer sldpStreamBuffer2 = this.secondaryStream;
        if (sldpStreamBuffer2 != null) {
            arrayList.add(sldpStreamBuffer2);
        }
        return arrayList;
    }

    /**
     * State 8 turns repeat calls into no-ops, so the base disconnect and the DISCONNECTED
     * notification happen once; synchronized stops two callers from both passing the check.
     */
    @Override
    public final synchronized void disconnect() {
        if (this.state != 8) {
            this.state = 8;
            super.disconnect();
            notifyState(ConnectionState3.DISCONNECTED, this.connectStatus);
        }
    }

    @Override
    public final void onConnect() {
        Log.d("RtmpConnection", "onConnect");
        // From here on, a disconnect is reported as UNKNOWN_FAIL rather than CONN_FAIL.
        this.connectStatus = ConnectionStatus.UNKNOWN_FAIL;
        notifyState(ConnectionState3.CONNECTED, ConnectionStatus.SUCCESS);
        Log.d("RtmpConnection", "sendHandshakeC0C1");
        try {
            ByteBuffer allocate = ByteBuffer.allocate(1537);
            allocate.put(this.c0Header);
            // Seconds since the epoch, stored little-endian in the four working bytes.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            int i = 0;
            byte[] bArr = new byte[4];
            bArr[0] = (byte) currentTimeMillis;
            bArr[1] = (byte) (currentTimeMillis >> 8);
            bArr[2] = (byte) (currentTimeMillis >> 16);
            bArr[3] = (byte) (currentTimeMillis >> 24);
            // Each round rewrites one working byte as the wrapping sum of two others (0x70 + 0x90
            // stores 0) and appends all four. The 1528 bytes after the header take exactly 382
            // rounds, so the last put fills the buffer without overflow.
            while (allocate.position() < allocate.limit()) {
                int i2 = i % 4;
                if (i2 == 0) {
                    bArr[0] = (byte) (bArr[1] + bArr[2]);
                } else if (i2 == 1) {
                    bArr[1] = (byte) (bArr[2] + bArr[3]);
                } else if (i2 == 2) {
                    bArr[2] = (byte) (bArr[0] + bArr[1]);
                } else if (i2 == 3) {
                    bArr[3] = (byte) (bArr[0] + bArr[2]);
                }
                allocate.put(bArr);
                i = (i + 1) % 4;
            }
            byte[] array = allocate.array();
            sendBytes(array, 0, array.length);
        } catch (IOException e) {
            Log.e("RtmpConnection", Log.getStackTraceString(e));
            disconnect();
            return;
        }
        // Reached only if the send succeeded; a failed send has already moved the state to 8.
        this.state = 2;
    }

    @Override
    public final void onReceive(ByteBuffer byteBuffer) {
        ConnectionStatus connectionStatus = ConnectionStatus.SUCCESS;
        // AnchorType.stepOf turns state into the branch selector tested below.
        int stepOf = AnchorType.stepOf(this.state);
        if (stepOf == 1) {
            // Until the buffer's limit reaches 3073 bytes, this returns without consuming
            // anything.
            if (byteBuffer.limit() < 3073) {
                return;
            }
            // The first reply byte must be 3, the same value the outgoing header starts with;
            // anything else disconnects.
            if (byteBuffer.get(0) != 3) {
                Log.e("RtmpConnection", "Invalid protocol version: " + ((int) byteBuffer.get(0)));
                disconnect();
                return;
            }
            try {
                // Echoes back to the server the 1536 bytes that follow the reply's first byte.
                sendBytes(byteBuffer.array(), 1, 1536);
            } catch (IOException e) {
                Log.e("RtmpConnection", Log.getStackTraceString(e));
                disconnect();
                return;
            }
            ((Buffer) byteBuffer).position(byteBuffer.limit());
            this.state = 3;
            sendSetChunkSize();
            sendConnect();
            this.state = 4;
            return;
        }
        if (stepOf != 3) {
            if (stepOf == 4) {
                // Once a reply is accepted, play is sent for playPath on the stream in streamId
                // and the state moves to 6.
                parseChunks(byteBuffer);
                if (this.commandSucceeded) {
                    notifyState(ConnectionState3.SETUP, connectionStatus);
                    String str = this.playPath;
                    Log.d("RtmpConnection", "sendPlay: " + str);
                    try {
                        ByteBuffer allocate = ByteBuffer.allocate(3072);
                        MiscHelpersKt.writeAmfString(allocate, "play");
                        allocate.put((byte) 0);
                        allocate.putDouble(3.0d);
                        allocate.put((byte) 5);
                        MiscHelpersKt.writeAmfString(allocate, str);
                        // The play message goes out only if streamsById holds an RtmpStream under
                        // the returned id; otherwise the session ends.
                        if (((RtmpStream) this.streamsById.get((int) this.streamId)) == null) {
                            Log.e("RtmpConnection", "can't find stream_id=" + this.streamId);
                            disconnect();
                            return;
                        } else {
                            // The 12-byte header has byte 0 = 8, bytes 5-6 = payload length
                            // big-endian, byte 7 = 20 and bytes 8-11 = stream id little-endian; a
                            // 40-byte payload gives 0x00, 0x28 in bytes 5-6.
                            byte[] bArr = new byte[12];
                            bArr[0] = 8;
                            int position = allocate.position();
                            bArr[4] = 0;
                            bArr[5] = (byte) ((position >> 8) & 255);
                            bArr[6] = (byte) (position & 255);
                            bArr[7] = 20;
                            int id = (int) this.streamId;
                            bArr[8] = (byte) (id & 255);
                            bArr[9] = (byte) ((id >> 8) & 255);
                            bArr[10] = (byte) ((id >> 16) & 255);
                            bArr[11] = (byte) ((id >> 24) & 255);
                            writeHeader(bArr, 12);
                            sendBytes(allocate.array(), 0, allocate.position());
                        }
                    } catch (Exception e3) {
                        Log.e("RtmpConnection", Log.getStackTraceString(e3));
                        disconnect();
                        return;
                    }
                    this.state = 6;
                    return;
                }
                return;
            }
            if (stepOf == 5) {
                parseChunks(byteBuffer);
                // An accepted reply moves to state 7 and sends the PLAY notification.
                if (this.commandSucceeded) {
                    this.state = 7;
                    notifyState(ConnectionState3.PLAY, connectionStatus);
                    return;
                }
                return;
            }
            // Any selector value not handled above disconnects; the remaining branch only parses
            // chunks.
            if (stepOf != 6) {
                disconnect();
                return;
            } else {
                parseChunks(byteBuffer);
                return;
            }
        }
        // Selector 3: parse replies and, once one is accepted, send createStream, whose number 2.0
        // is what handleCommandResponse expects in state 5, then move to state 5.
        parseChunks(byteBuffer);
        if (this.commandSucceeded) {
            Log.d("RtmpConnection", "sendCreateStream");
            try {
                ByteBuffer allocate2 = ByteBuffer.allocate(128);
                MiscHelpersKt.writeAmfString(allocate2, "createStream");
                allocate2.put((byte) 0);
                allocate2.putDouble(2.0d);
                allocate2.put((byte) 5);
                // Byte 6 alone carries the length, which fits because the 128-byte buffer keeps
                // the payload under 256 bytes.
                byte[] bArr2 = new byte[12];
                bArr2[0] = 3;
                int position2 = allocate2.position();
                bArr2[4] = 0;
                bArr2[5] = 0;
                bArr2[6] = (byte) position2;
                bArr2[7] = 20;
                writeHeader(bArr2, 12);
                sendBytes(allocate2.array(), 0, allocate2.position());
            } catch (Exception e4) {
                Log.e("RtmpConnection", Log.getStackTraceString(e4));
                disconnect();
                return;
            }
            this.state = 5;
        }
    }

    @Override
    public final void onReady() {
        // Sends the same chunk-size and connect messages as the handshake branch, but only when
        // stepOf gives 2.
        if (AnchorType.stepOf(this.state) != 2) {
            return;
        }
        sendSetChunkSize();
        sendConnect();
        this.state = 4;
    }

    /**
     * Classifies a reply without touching state: 2 for code 1 in state 4, 3 for code 2 in state 5,
     * 4 for code -1 in state 6, and 1 otherwise. A non-integer such as 2.5 truncates to 2, fails i
     * == d and also gives 1.
     */
    public final int resolveResponseCode(double d) {
        int i = (int) d;
        if (i == d) {
            if (i == -1) {
                return this.state == 6 ? 4 : 1;
            }
            if (i != 1) {
                return (i == 2 && this.state == 5) ? 3 : 1;
            }
            return this.state == 4 ? 2 : 1;
        }
        return 1;
    }

    /**
     * Registers an RtmpStream. With 0 the key is the next transactionId; otherwise the given key
     * is used, or null is returned if it is taken. transactionId rises to that key, so with
     * transactionId at 3, createStream(7) then createStream(0) yields keys 7 and 8.
     */
    public final RtmpStream createStream(int i) {
        if (i == 0) {
            int i2 = this.transactionId + 1;
            this.transactionId = i2;
            RtmpStream rtmpStream = new RtmpStream(this);
            this.streamsById.put(i2, rtmpStream);
            return rtmpStream;
        }
        if (this.streamsById.get(i) != null) {
            return null;
        }
        if (this.transactionId < i) {
            this.transactionId = i;
        }
        RtmpStream rtmpStream2 = new RtmpStream(this);
        this.streamsById.put(i, rtmpStream2);
        return rtmpStream2;
    }

    /**
     * Feeds the buffer to chunk-stream parsers until it is used up or a parser needs more input. A
     * fully consumed buffer then gets the acknowledgement check. Any exception disconnects.
     */
    public final void parseChunks(ByteBuffer byteBuffer) {
        this.commandSucceeded = false;
        try {
            while (byteBuffer.remaining() > 0) {
                if (this.awaitingHeader) {
                    // The chunk stream id is the low six bits of the first byte; 0 or 1 means one
                    // or two more bytes follow, added to 64. Bytes 0x01 0x10 0x02 give 0x10 +
                    // (0x02 << 8) + 64 = 592. With too few bytes it returns to wait.
                    int i2 = byteBuffer.get(byteBuffer.position()) & 63;
                    if (i2 == 0) {
                        if (byteBuffer.remaining() < 2) {
                            return;
                        } else {
                            i2 = (byteBuffer.get(byteBuffer.position() + 1) & 0xff) + 64;
                        }
                    } else if (i2 == 1) {
                        if (byteBuffer.remaining() < 3) {
                            return;
                        } else {
                            i2 = (byteBuffer.get(byteBuffer.position() + 1) & 0xff) + ((byteBuffer.get(byteBuffer.position() + 2) & 0xff) << 8) + 64;
                        }
                    }
                    if (i2 < 2) {
                        disconnect();
                        return;
                    }
                    RtmpChunkStream rtmpChunkStream = (RtmpChunkStream) this.chunkStreamsById.get(i2);
                    this.currentChunk = rtmpChunkStream;
                    if (rtmpChunkStream == null) {
                        // A new chunk stream gets a 1 MiB payload buffer and starts out expecting
                        // a header.
                        RtmpChunkStream rtmpChunkStream2 = new RtmpChunkStream();
                        rtmpChunkStream2.awaitingHeader = true;
                        rtmpChunkStream2.payload = ByteBuffer.allocate(1048576);
                        rtmpChunkStream2.completionReported = true;
                        rtmpChunkStream2.completionState = 0;
                        rtmpChunkStream2.connection = this;
                        rtmpChunkStream2.chunkStreamId = i2;
                        this.currentChunk = rtmpChunkStream2;
                        this.chunkStreamsById.put(i2, rtmpChunkStream2);
                    }
                }
                int parseChunk = this.currentChunk.parseChunk(byteBuffer);
                // Result bits: 2 is fatal, with 32 also set marking an authentication failure; 8
                // means the next byte starts a header; 1 ends this call before the acknowledgement
                // step.
                if ((parseChunk & 2) != 0) {
                    if ((parseChunk & 32) != 0) {
                        this.connectStatus = ConnectionStatus.AUTH_FAIL;
                    }
                    disconnect();
                    return;
                }
                if ((parseChunk & 8) != 0) {
                    this.awaitingHeader = true;
                } else {
                    this.awaitingHeader = false;
                }
                if ((parseChunk & 1) != 0) {
                    return;
                } else {
                    this.pendingBytes += this.currentChunk.completionState;
                }
            }
            ((Buffer) byteBuffer).position(byteBuffer.limit());
            int i3 = this.pendingBytes;
            if (i3 > 0) {
                return;
            }
            if (i3 < 0) {
                disconnect();
                return;
            }
            int i4 = this.ackWindowSize;
            if (i4 <= 0) {
                return;
            }
            long j = this.bytesReceived;
            // Near the top of the 32-bit range, both counters are rebased by subtracting the
            // acknowledged count, which keeps their difference: 0xF0000100 received with
            // 0xF0000000 acknowledged becomes 0x100 and 0.
            if (j >= 0xF0000000L) {
                long j2 = j - this.bytesAcknowledged;
                this.bytesReceived = j2;
                this.bytesAcknowledged = 0L;
                j = j2;
            }
            // Once a full window has arrived since the last acknowledgement, the received count
            // goes out as four big-endian bytes.
            if (j - this.bytesAcknowledged >= i4) {
                int i5 = (int) j;
                Log.d("RtmpConnection", "sendAcknowledgement");
                byte[] bArr = new byte[12];
                bArr[0] = 2;
                bArr[6] = 4;
                bArr[7] = 3;
                byte[] bArr2 = new byte[4];
                bArr2[0] = (byte) (i5 >> 24);
                bArr2[1] = (byte) (i5 >> 16);
                bArr2[2] = (byte) (i5 >> 8);
                bArr2[3] = (byte) i5;
                try {
                    writeHeader(bArr, 12);
                    sendBytes(bArr2, 0, 4);
                } catch (Exception e) {
                    Log.e("RtmpConnection", Log.getStackTraceString(e));
                    disconnect();
                    return;
                }
                this.bytesAcknowledged = this.bytesReceived;
            }
        } catch (Exception e2) {
            Log.e("RtmpConnection", Log.getStackTraceString(e2));
            disconnect();
        }
    }

    /**
     * Builds the connect command: its name, the number 1.0 that handleCommandResponse expects in
     * state 4, then an object with app, a tcUrl built from host, port and appName, fixed
     * capability fields and closing bytes.
     */
    public final void sendConnect() {
        String str = this.appName;
        Log.d("RtmpConnection", "sendConnect");
        try {
            ByteBuffer allocate = ByteBuffer.allocate(3072);
            MiscHelpersKt.writeAmfString(allocate, "connect");
            allocate.put((byte) 0);
            allocate.putDouble(1.0d);
            allocate.put((byte) 3);
            MiscHelpersKt.writeAmfStringBody(allocate, "app");
            MiscHelpersKt.writeAmfString(allocate, str);
            MiscHelpersKt.writeAmfStringBody(allocate, "tcUrl");
            MiscHelpersKt.writeAmfString(allocate, "rtmp://" + this.host + ":" + this.port + "/" + str);
            MiscHelpersKt.writeAmfStringBody(allocate, "flashVer");
            MiscHelpersKt.writeAmfString(allocate, "LNX 9,0,124,2");
            MiscHelpersKt.writeAmfStringBody(allocate, "fpad");
            allocate.put((byte) 1);
            allocate.put((byte) 0);
            MiscHelpersKt.writeAmfStringBody(allocate, "capabilities");
            allocate.put((byte) 0);
            allocate.putDouble(15.0d);
            MiscHelpersKt.writeAmfStringBody(allocate, "audioCodecs");
            allocate.put((byte) 0);
            allocate.putDouble(1028.0d);
            MiscHelpersKt.writeAmfStringBody(allocate, "videoCodecs");
            allocate.put((byte) 0);
            allocate.putDouble(128.0d);
            MiscHelpersKt.writeAmfStringBody(allocate, "videoFunction");
            allocate.put((byte) 0);
            allocate.putDouble(1.0d);
            allocate.put((byte) 0);
            allocate.put((byte) 0);
            allocate.put((byte) 9);
            byte[] bArr = new byte[12];
            bArr[0] = 3;
            int position = allocate.position();
            // Bytes 5-6 carry the payload length, masked to its low 16 bits.
            bArr[5] = (byte) (((position & 65535) >> 8) & 255);
            bArr[6] = (byte) (position & 255);
            bArr[7] = 20;
            sendBytes(bArr, 0, 12);
            sendBytes(allocate.array(), 0, allocate.position());
        } catch (Exception e) {
            Log.e("RtmpConnection", Log.getStackTraceString(e));
            disconnect();
        }
    }

    /**
     * Sends a four-byte chunk-size value under a 12-byte header; a failed send disconnects.
     */
    public final void sendSetChunkSize() {
        Log.d("RtmpConnection", "sendSetChunkSize");
        try {
            byte[] bArr = new byte[12];
            bArr[0] = 2;
            bArr[6] = 4;
            bArr[7] = 1;
            writeHeader(bArr, 12);
            sendBytes(new byte[]{0, 16, 0, 0}, 0, 4);
        } catch (Exception e) {
            Log.e("RtmpConnection", Log.getStackTraceString(e));
            disconnect();
        }
    }
}
