/*
 * Runs one of six worker loops on its own thread, chosen by the mode byte, with the shared target
 * object cast to the type that loop expects. Modes 0 and 1 drive NIO selector loops that hand
 * ready keys to attached connection objects and then do per-round housekeeping. Modes 2 and 3 read
 * frames from a FrameSource and push them through ndiSender, or through srtSender over SRT or
 * RIST. Mode 4 writes frames into a muxer, and any other mode repeatedly renders a FrameWaiter
 * under its lock. Every loop runs until the thread is interrupted, and the frame loops walk the
 * source with a cursor that starts at joinOffset() and sleep 50 ms whenever no frame is ready.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.dorsara.libndisender.NdiSender;
import com.dorsara.libsrtsender.SrtSender;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;

/**
 * Selects its work from mode alone. The caller must pair each mode with a target of the matching
 * type (0 FrameListener, 1 ConnectionManager2, 2 NdiVideoOutput, 3 SrtSessionPeer, 4
 * EncoderConfig, anything else FrameWaiter), or run() fails with a ClassCastException on its first
 * cast.
 */
public final class ConnectionThread extends Thread {
    /**
     * Read only in run(); values 0 to 4 pick a specific loop and every other value falls to the
     * FrameWaiter loop.
     */
    public final byte mode;
    /**
     * Shared with whatever other threads hold the same object; the loops below read and write its
     * fields without locking, except the FrameWaiter loop.
     */
    public final Object target;

    /**
     * Only stores its arguments; no work starts until start() calls run().
     */
    public ConnectionThread(Object obj, byte b) {
        this.mode = b;
        this.target = obj;
    }

    /**
     * Each loop ends by returning, either after an interrupt or on its own failure path, so one
     * ConnectionThread runs its worker once.
     */
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                FrameListener frameListener = (FrameListener) this.target;
                Selector selector = frameListener.selector;
                // Records when the selector loop began, for use by the FrameListener.
                frameListener.startedAt = SystemClock.uptimeMillis();
                try {
                    while (!isInterrupted()) {
                        // The 250 ms cap lets the housekeeping calls below run about four times a
                        // second even with no I/O. Interrupting this thread also wakes select()
                        // early, so the loop condition sees the interrupt promptly.
                        selector.select(250L);
                        for (SelectionKey selectionKey : selector.selectedKeys()) {
                            if (!selectionKey.isValid()) {
                                continue;
                            }
                            // The returned set of ready operations is discarded here;
                            // handleReadyKey gets the whole key.
                            selectionKey.readyOps();
                            BaseConnection baseConnection = (BaseConnection) selectionKey.attachment();
                            if (baseConnection == null) {
                                Log.e("ConnectionManager", "connection is null");
                                // Leaves the for loop, so the other keys selected in this round
                                // are not handled now; they are cleared below, and a key whose
                                // channel is still ready is selected again next round.
                                break;
                            }
                            baseConnection.handleReadyKey(selectionKey);
                        }
                        // The selector never empties its selected-key set by itself; without this
                        // clear, keys handled above would be handled again on the next pass.
                        selector.selectedKeys().clear();
                        // Housekeeping runs after I/O in a fixed order: timeouts first, then the
                        // queue flush, then cleanup.
                        frameListener.checkTimeouts();
                        frameListener.flushQueue();
                        frameListener.cleanup();
                    }
                    return;
                } catch (IOException e) {
                    // Any IOException, from select() or a handler, ends this selector thread for
                    // good.
                    Log.e("ConnectionManager", Log.getStackTraceString(e));
                    return;
                }
            }
            case 1: {
                ConnectionManager2 connectionManager = (ConnectionManager2) this.target;
                Selector selector = connectionManager.selector;
                Log.v("ConnectionManager", "connectionThread started");
                // Unlike mode 0, the try sits inside the loop, but every IOException still
                // returns, so the outcome is the same.
                while (!isInterrupted()) {
                    try {
                        selector.select(250L);
                        Iterator<SelectionKey> it = selector.selectedKeys().iterator();
                        while (it.hasNext()) {
                            SelectionKey next = it.next();
                            if (!next.isValid()) {
                                continue;
                            }
                            next.readyOps();
                            Connection2 connection = (Connection2) next.attachment();
                            if (connection == null) {
                                Log.e("ConnectionManager", "connection is null");
                                break;
                            }
                            connection.handleReadyKey(next);
                        }
                        selector.selectedKeys().clear();
                        // One clock reading is shared by all four housekeeping steps, so they
                        // agree on the current time within a round.
                        long uptimeMillis = SystemClock.uptimeMillis();
                        connectionManager.processPendingConnections(uptimeMillis);
                        connectionManager.pumpConnections(uptimeMillis);
                        connectionManager.flushEvents(uptimeMillis);
                        connectionManager.checkInactivity(uptimeMillis);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("ConnectionManager", "connectionThread failed");
                        return;
                    }
                }
                return;
            }
            case 2: {
                RecordingMode videoOnly = RecordingMode.VIDEO_ONLY;
                RecordingMode audioOnly = RecordingMode.AUDIO_ONLY;
                ConnectResult unknownFail = ConnectResult.UNKNOWN_FAIL;
                ConnectionState2 disconnected = ConnectionState2.DISCONNECTED;
                NdiVideoOutput ndiVideoOutput = (NdiVideoOutput) this.target;
                ConnectionState2 initialized = ConnectionState2.INITIALIZED;
                ConnectResult success = ConnectResult.SUCCESS;
                // INITIALIZED is reported before any checks, so listeners see it even when setup
                // fails immediately after.
                ndiVideoOutput.dispatchEvent(initialized, success);
                // An empty or null sourceName ends setup at once with DISCONNECTED and
                // UNKNOWN_FAIL; no sender is created.
                if (TextUtils.isEmpty((String) ((NdiVideoOutput) this.target).scheduler.sourceName)) {
                    ((NdiVideoOutput) this.target).dispatchEvent(disconnected, unknownFail);
                    return;
                }
                // Two sources are taken: the MAIN one carries the frames sent here, and the LOW
                // one, which may be null, is only handed to sendFrame below.
                FrameSource frameSource = ((NdiVideoOutput) this.target).sink.getFrameSource(ThreadRole.MAIN);
                FrameSource lowFrameSource = ((NdiVideoOutput) this.target).sink.getFrameSource(ThreadRole.LOW);
                NdiVideoOutput output = (NdiVideoOutput) this.target;
                NdiSender ndiSender = output.sink.sender;
                if (frameSource == null || ndiSender == null) {
                    output.dispatchEvent(disconnected, unknownFail);
                    return;
                }
                // VIDEO_ONLY skips the audio check and AUDIO_ONLY skips the video check; any other
                // mode needs both a supported video format and a supported audio config.
                RecordingMode recordingMode = (RecordingMode) output.scheduler.mediaType;
                CodecState codecState = null;
                if (recordingMode != audioOnly) {
                    CacheKey cacheKey = frameSource.outputFormat;
                    if (cacheKey != null && NdiSender.isVideoCodecSupported(cacheKey.name)) {
                        // Built only when video is sent; in AUDIO_ONLY mode codecState stays null,
                        // and the video branch below is never entered.
                        codecState = new CodecState(cacheKey);
                    } else {
                        ((NdiVideoOutput) this.target).dispatchEvent(disconnected, unknownFail);
                        return;
                    }
                }
                NdiAudioConfig ndiAudioConfig = null;
                if (recordingMode != videoOnly) {
                    AudioConfig audioCodecInfo = frameSource.audioConfig;
                    if (audioCodecInfo != null && NdiSender.isAudioCodecSupported(audioCodecInfo.mimeType)) {
                        NdiAudioConfig audioConfig = new NdiAudioConfig();
                        // The AAC branch also forwards the codec-specific data as codecConfig with
                        // 1024 samples per frame; any other supported audio type leaves
                        // codecConfig null and uses 960 samples per frame.
                        if ("audio/mp4a-latm".equals(audioCodecInfo.mimeType)) {
                            audioConfig.codecConfig = audioCodecInfo.codecSpecificData;
                            audioConfig.samplesPerFrame = 1024;
                            audioConfig.codecId = 15;
                        } else {
                            audioConfig.samplesPerFrame = 960;
                            audioConfig.codecId = 173;
                        }
                        audioConfig.sampleRate = audioCodecInfo.sampleRate;
                        audioConfig.channelCount = audioCodecInfo.channelCount;
                        ndiAudioConfig = audioConfig;
                    } else {
                        ((NdiVideoOutput) this.target).dispatchEvent(disconnected, unknownFail);
                        return;
                    }
                }
                try {
                    NdiVideoOutput creatingOutput = (NdiVideoOutput) this.target;
                    // A false return from sendCreate goes through FrameSendException, so the catch
                    // below still calls sendDestroy and reports DISCONNECTED with UNKNOWN_FAIL.
                    if (!ndiSender.sendCreate(creatingOutput.sourceIndex, (String) creatingOutput.scheduler.sourceName,
                            (String) creatingOutput.scheduler.groups, (String) creatingOutput.scheduler.extraIps)) {
                        throw new FrameSendException();
                    }
                    ((NdiVideoOutput) this.target).dispatchEvent(ConnectionState2.CONNECTED, success);
                    ((NdiVideoOutput) this.target).dispatchEvent(ConnectionState2.SETUP, success);
                    // A one-element array acts as an out-parameter: sendVideoFrame may set element
                    // 0 to signal that a receiver wants a key frame.
                    boolean[] keyFrameRequested = {false};
                    // A key-frame request is reported at most once per key frame sent.
                    boolean keyFrameRequestArmed = true;
                    ((NdiVideoOutput) this.target).lastTime = frameSource.joinOffset();
                    if (lowFrameSource != null) {
                        ((NdiVideoOutput) this.target).nextFrameIndex = lowFrameSource.joinOffset();
                    }
                    while (!isInterrupted()) {
                        NdiVideoOutput readingOutput = (NdiVideoOutput) this.target;
                        readingOutput.currentFrame = frameSource.getFrame(readingOutput.lastTime);
                        NdiVideoOutput frameOutput = (NdiVideoOutput) this.target;
                        VideoFrame videoFrame = frameOutput.currentFrame;
                        if (videoFrame == null) {
                            // No frame is ready yet, so the loop backs off for 50 ms instead of
                            // spinning.
                            Thread.sleep(50L);
                            continue;
                        }
                        // Moves the cursor past the frame just read; a frame at offset 41 makes
                        // the next request ask for 42.
                        frameOutput.lastTime = videoFrame.bufferOffset + 1L;
                        int trackType = videoFrame.trackType;
                        // A firstTimestamp of 0 means no frame has been seen yet; the first frame
                        // read fixes the start point and reports RECORD once.
                        if (frameOutput.firstTimestamp == 0L) {
                            frameOutput.firstTimestamp = videoFrame.sequenceNumber;
                            frameOutput.dispatchEvent(ConnectionState2.RECORD, success);
                        }
                        NdiVideoOutput sendingOutput = (NdiVideoOutput) this.target;
                        VideoFrame currentFrame = sendingOutput.currentFrame;
                        long timestamp = currentFrame.sequenceNumber;
                        // Frames stamped before the first frame are skipped; only frames at or
                        // after the start point are sent and counted.
                        if (timestamp - sendingOutput.firstTimestamp >= 0L) {
                            // The frame's sequenceNumber is sent scaled by ten, so 33366 becomes
                            // 333660; unlike mode 3 it is not made relative to firstTimestamp.
                            long ndiTimestamp = timestamp * 10L;
                            byte[] payload = currentFrame.payload;
                            // A frame is sent only if its track is allowed by the mode: track 2 is
                            // treated as audio and track 1 as video, and frames of any other track
                            // type only run the calls after this branch.
                            if (trackType == 2 && recordingMode != videoOnly) {
                                if (!ndiSender.sendAudioFrame(sendingOutput.sourceIndex, ndiAudioConfig.codecId,
                                        ndiAudioConfig.codecConfig, ndiTimestamp, payload, ndiAudioConfig.sampleRate,
                                        ndiAudioConfig.channelCount, ndiAudioConfig.samplesPerFrame)) {
                                    throw new FrameSendException();
                                }
                                sendingOutput = (NdiVideoOutput) this.target;
                                byte[] codecConfig = ndiAudioConfig.codecConfig;
                                if (codecConfig != null) {
                                    // Byte accounting counts the codec config with every audio
                                    // frame it accompanies, plus the frame's own payload.
                                    sendingOutput.streamBytes += (long) codecConfig.length;
                                }
                                sendingOutput.streamBytes += (long) sendingOutput.currentFrame.payload.length;
                            } else if (trackType == 1 && recordingMode != audioOnly) {
                                boolean isKeyFrame = currentFrame.isKeyFrame();
                                int sourceIndex = ((NdiVideoOutput) this.target).sourceIndex;
                                byte codecId = codecState.codecId;
                                byte[] header = codecState.header;
                                if (isKeyFrame) {
                                    // Key frames carry the header twice, once inside the payload
                                    // and once as its own argument; non-key frames send the
                                    // payload unchanged.
                                    payload = ByteUtils.concat(header, payload);
                                }
                                if (!ndiSender.sendVideoFrame(sourceIndex, codecId, header, ndiTimestamp, payload, isKeyFrame,
                                        codecState.width, codecState.height, codecState.frameRate, 1001,
                                        codecState.scanMode, false, keyFrameRequested)) {
                                    throw new FrameSendException();
                                }
                                // Every key frame sent re-arms the request report, so the next
                                // key-frame request after it is dispatched again.
                                if (isKeyFrame) {
                                    keyFrameRequestArmed = true;
                                }
                                // Reports KEY_FRAME_REQUIRED only while armed, then disarms until
                                // the next key frame goes out.
                                if (keyFrameRequestArmed && keyFrameRequested[0]) {
                                    ((NdiVideoOutput) this.target).dispatchEvent(ConnectionState2.KEY_FRAME_REQUIRED, success);
                                    keyFrameRequestArmed = false;
                                }
                                sendingOutput = (NdiVideoOutput) this.target;
                                if (isKeyFrame) {
                                    long streamBytes = sendingOutput.streamBytes;
                                    // Counts the header twice to match the two copies sent; with a
                                    // 30-byte header and a 5000-byte frame, streamBytes grows by
                                    // 60 here and 5000 just below.
                                    sendingOutput.streamBytes = codecState.header.length * 2L + streamBytes;
                                }
                                // Adds the length of the frame as read from the source, not of the
                                // joined payload built above.
                                sendingOutput.streamBytes += (long) sendingOutput.currentFrame.payload.length;
                            }
                            // Runs after each sent frame, audio or video, and passes on the LOW
                            // source, which may be null.
                            sendingOutput.sendFrame(ndiSender, lowFrameSource);
                            ((NdiVideoOutput) this.target).pollTally(ndiSender);
                        }
                    }
                    // The loop ended by interrupt, so teardown reports DISCONNECTED with SUCCESS,
                    // just as the InterruptedException path does.
                    NdiVideoOutput stoppedOutput = (NdiVideoOutput) this.target;
                    stoppedOutput.outputTarget = null;
                    ndiSender.sendDestroy(stoppedOutput.sourceIndex);
                    ((NdiVideoOutput) this.target).dispatchEvent(disconnected, success);
                    return;
                } catch (InterruptedException e) {
                    // sleep() clears the interrupt flag when it throws, so it is set again here
                    // for anything that checks it after run() returns.
                    Thread.currentThread().interrupt();
                    NdiVideoOutput interruptedOutput = (NdiVideoOutput) this.target;
                    interruptedOutput.outputTarget = null;
                    ndiSender.sendDestroy(interruptedOutput.sourceIndex);
                    ((NdiVideoOutput) this.target).dispatchEvent(disconnected, success);
                    return;
                } catch (FrameSendException e) {
                    NdiVideoOutput failedOutput = (NdiVideoOutput) this.target;
                    failedOutput.outputTarget = null;
                    ndiSender.sendDestroy(failedOutput.sourceIndex);
                    ((NdiVideoOutput) this.target).dispatchEvent(disconnected, unknownFail);
                    return;
                } catch (Throwable th) {
                    NdiVideoOutput brokenOutput = (NdiVideoOutput) this.target;
                    brokenOutput.outputTarget = null;
                    ndiSender.sendDestroy(brokenOutput.sourceIndex);
                    ((NdiVideoOutput) this.target).dispatchEvent(disconnected, success);
                    throw th;
                }
            }
            case 3: {
                ConfigKey configKey = ConfigKey.MPEGTS_NAME;
                RecordingMode videoOnly = RecordingMode.VIDEO_ONLY;
                byte[] accessUnitDelimiter = SrtSessionPeer.ACCESS_UNIT_DELIMITER;
                byte[] defaultNal = BaseSender.START_CODE;
                RecordingMode audioOnly = RecordingMode.AUDIO_ONLY;
                ConnectResult authFail = ConnectResult.AUTH_FAIL;
                ConnectResult connFail = ConnectResult.CONN_FAIL;
                ConnectionState2 disconnected = ConnectionState2.DISCONNECTED;
                ConnectResult unknownFail = ConnectResult.UNKNOWN_FAIL;
                SrtSessionPeer srtSessionPeer = (SrtSessionPeer) this.target;
                ConnectResult success = ConnectResult.SUCCESS;
                // As in mode 2, INITIALIZED is reported first, and every early return below
                // follows it with DISCONNECTED and UNKNOWN_FAIL.
                srtSessionPeer.notifyState(ConnectionState2.INITIALIZED, success);
                FrameSource frameSource = srtSessionPeer.owner.getFrameSource(ThreadRole.MAIN);
                SrtSender srtSender = srtSessionPeer.owner.srtSender;
                if (frameSource == null || srtSender == null) {
                    srtSessionPeer.notifyState(disconnected, unknownFail);
                    return;
                }
                SrtOptions srtOptions = srtSessionPeer.srtConfig;
                // SRT settings take precedence; the RIST config supplies the mode only when
                // srtConfig is null.
                RecordingMode recordingMode = srtOptions != null
                        ? srtOptions.mode
                        : (RecordingMode) srtSessionPeer.ristConfig.mode;
                // Stays empty in AUDIO_ONLY mode; otherwise it holds the fixed header used for key
                // frames when a frame gives none of its own.
                byte[] parameterSets = new byte[0];
                // MPEG-TS stream types: 27 = H.264, 36 = HEVC, 15 = AAC
                int videoStreamType;
                if (recordingMode != audioOnly) {
                    CacheKey cacheKey = frameSource.outputFormat;
                    if (cacheKey == null || !SrtSender.isVideoCodecSupported(cacheKey.name)) {
                        srtSessionPeer.notifyState(disconnected, unknownFail);
                        return;
                    }
                    if (cacheKey.name.equals("video/avc")) {
                        // The AVC parameter set header is built from the format's hash and iv
                        // fields, each joined with START_CODE, and the access unit delimiter.
                        byte[] sps = ByteUtils.concat(cacheKey.hash, defaultNal);
                        byte[] pps = ByteUtils.concat(cacheKey.iv, defaultNal);
                        parameterSets = ByteUtils.concat(ByteUtils.concat(accessUnitDelimiter, sps), pps);
                        videoStreamType = 27;
                    } else if (cacheKey.name.equals("video/hevc")) {
                        byte[] vps = ByteUtils.concat(cacheKey.salt, defaultNal);
                        byte[] sps = ByteUtils.concat(cacheKey.hash, defaultNal);
                        byte[] pps = ByteUtils.concat(cacheKey.iv, defaultNal);
                        // The HEVC header also uses the format's salt field, and starts from
                        // START_CODE rather than the access unit delimiter.
                        parameterSets = ByteUtils.concat(ByteUtils.concat(ByteUtils.concat(defaultNal, vps), sps), pps);
                        videoStreamType = 36;
                    } else {
                        srtSessionPeer.notifyState(disconnected, unknownFail);
                        return;
                    }
                } else {
                    // A stream type of 0 is passed to sendPatPmt when there is no video track.
                    videoStreamType = 0;
                }
                int audioStreamType;
                int audioProfile;
                int sampleRateIndex;
                int channelCount;
                if (recordingMode != videoOnly) {
                    AudioConfig audioCodecInfo = frameSource.audioConfig;
                    if (audioCodecInfo == null || !SrtSender.isAudioCodecSupported(audioCodecInfo.mimeType)) {
                        srtSessionPeer.notifyState(disconnected, unknownFail);
                        return;
                    }
                    sampleRateIndex = audioCodecInfo.sampleRateIndex();
                    channelCount = audioCodecInfo.encoderChannelCount;
                    if (audioCodecInfo.mimeType.equals("audio/mp4a-latm")) {
                        // Only AAC takes its profile from the audio config; other supported audio
                        // uses stream type 173 with profile 2.
                        audioProfile = audioCodecInfo.aacProfile();
                        audioStreamType = 15;
                    } else {
                        audioStreamType = 173;
                        audioProfile = 2;
                    }
                } else {
                    // In VIDEO_ONLY mode the audio values are zero, except the profile, which
                    // stays 2 in every non-AAC case.
                    audioStreamType = 0;
                    sampleRateIndex = 0;
                    channelCount = 0;
                    audioProfile = 2;
                }
                // A one-element out-parameter that the sender calls can fill with an error code;
                // the finally block maps it to the reported result.
                int[] error = {0};
                try {
                    int connectResult;
                    SrtOptions options = srtSessionPeer.srtConfig;
                    if (options != null) {
                        String passphrase = options.passphrase;
                        // SRT needs a 10 to 80 character passphrase and a 16, 24 or 32 byte key
                        boolean encrypt;
                        // A passphrase of 8 characters, or a pbkeylen of 20, gives encrypt false,
                        // but the passphrase and pbkeylen are still passed to register unchanged.
                        if (passphrase != null && passphrase.length() >= 10
                                && srtSessionPeer.srtConfig.passphrase.length() <= 80) {
                            int pbkeylen = srtSessionPeer.srtConfig.pbkeylen;
                            encrypt = pbkeylen == 16 || pbkeylen == 24 || pbkeylen == 32;
                        } else {
                            encrypt = false;
                        }
                        String streamId = srtSessionPeer.srtConfig.streamid;
                        String validStreamId;
                        // A stream id is sent only when it is non-empty and at most 512
                        // characters; otherwise register gets null.
                        if (streamId != null && !streamId.isEmpty()
                                && srtSessionPeer.srtConfig.streamid.length() <= 512) {
                            validStreamId = srtSessionPeer.srtConfig.streamid;
                        } else {
                            validStreamId = null;
                        }
                        SrtOptions config = srtSessionPeer.srtConfig;
                        // Registration comes before connecting, and srtConnect needs the same
                        // peerId that register was given.
                        srtSender.register(srtSessionPeer.peerId, 1, encrypt, config.passphrase, config.pbkeylen,
                                config.sendBufferSize, config.maxbw, validStreamId, config.recvBufferSize, 5000,
                                srtSessionPeer.owner.getConfigValue(configKey), srtSessionPeer.srtConfig.latency);
                        SrtOptions connectConfig = srtSessionPeer.srtConfig;
                        connectResult = srtSender.srtConnect(srtSessionPeer.peerId, connectConfig.connectMode,
                                connectConfig.host, connectConfig.port, error);
                    } else {
                        RistConfig ristConfig = srtSessionPeer.ristConfig;
                        if (ristConfig != null) {
                            srtSender.ristRegister(srtSessionPeer.peerId, 1, srtSessionPeer.owner.getConfigValue(configKey));
                            RistConfig rist = srtSessionPeer.ristConfig;
                            connectResult = srtSender.ristConnect(srtSessionPeer.peerId, (String) rist.url,
                                    ((RistProfile) rist.profile).ordinal());
                        } else {
                            connectResult = -1;
                        }
                    }
                    // A connect result of -1, or a session state of 2 after connecting, goes
                    // through SrtSendException, so the finally block runs teardown.
                    if (connectResult == -1 || srtSessionPeer.state == 2) {
                        throw new SrtSendException();
                    }
                    srtSessionPeer.notifyState(ConnectionState2.CONNECTED, success);
                    // The first PAT/PMT is sent before SETUP is reported, and the timer below
                    // starts from that send.
                    if (srtSender.sendPatPmt(srtSessionPeer.peerId, videoStreamType, audioStreamType, error) == -1
                            || srtSessionPeer.state == 2) {
                        throw new SrtSendException();
                    }
                    srtSessionPeer.lastSendTime = System.nanoTime();
                    srtSessionPeer.lastStatsTime = System.nanoTime();
                    srtSessionPeer.notifyState(ConnectionState2.SETUP, success);
                    // Starts the frame cursor at the source's join point; sendCount then always
                    // holds the next index to request.
                    srtSessionPeer.sendCount = frameSource.joinOffset();
                    while (!isInterrupted()) {
                        // While the state is 2 the loop skips the iteration without reading a
                        // frame or sleeping.
                        if (srtSessionPeer.state == 2) {
                            continue;
                        }
                        long nanoTime = System.nanoTime();
                        // Repeat PAT/PMT at least every 100 ms
                        if ((nanoTime - srtSessionPeer.lastSendTime) / 1000000L > 100L) {
                            if (srtSender.sendPatPmt(srtSessionPeer.peerId, videoStreamType, audioStreamType, error) == -1) {
                                throw new SrtSendException();
                            }
                            srtSessionPeer.lastSendTime = nanoTime;
                        }
                        srtSessionPeer.sendState = frameSource.getFrame(srtSessionPeer.sendCount);
                        VideoFrame frame = srtSessionPeer.sendState;
                        if (frame == null) {
                            Thread.sleep(50L);
                            continue;
                        }
                        // Moves past the frame just read, so a frame at offset 41 makes the next
                        // request ask for 42.
                        srtSessionPeer.sendCount = frame.bufferOffset + 1L;
                        int trackType = frame.trackType;
                        if (srtSessionPeer.firstTimestamp == 0L) {
                            srtSessionPeer.firstTimestamp = frame.sequenceNumber;
                            srtSessionPeer.notifyState(ConnectionState2.RECORD, success);
                        }
                        // Timestamps are relative to the first frame: a first sequenceNumber of
                        // 5000 and a current one of 5400 give 400, and earlier frames give
                        // negative values and are skipped.
                        long timestamp = srtSessionPeer.sendState.sequenceNumber - srtSessionPeer.firstTimestamp;
                        if (timestamp >= 0L) {
                            if (trackType == 2 && recordingMode != videoOnly) {
                                // The frame is already consumed, since sendCount has moved past
                                // it, so skipping here drops it.
                                if (srtSessionPeer.state == 2) {
                                    continue;
                                }
                                if (srtSender.sendAudioFrame(srtSessionPeer.peerId, audioStreamType, audioProfile,
                                        sampleRateIndex, channelCount, timestamp, 1000000,
                                        srtSessionPeer.sendState.payload, recordingMode == audioOnly, error) == -1) {
                                    throw new SrtSendException();
                                }
                            } else if (trackType == 1 && recordingMode != audioOnly) {
                                if (srtSessionPeer.state == 2) {
                                    continue;
                                }
                                // Non-discardable frames keep this empty array, which the length
                                // check below replaces with parameterSets.
                                byte[] header = new byte[0];
                                VideoFrame videoFrame = srtSessionPeer.sendState;
                                if (videoFrame.discardable) {
                                    byte[] scratchBuffer = videoFrame.scratchBuffer;
                                    if (scratchBuffer != null) {
                                        // For discardable frames with a scratchBuffer,
                                        // packParameterSets builds the header; a null result falls
                                        // to the fixed choices below.
                                        header = SrtSessionPeer.packParameterSets(scratchBuffer, videoFrame.isKeyFrame(),
                                                frameSource.outputFormat);
                                    }
                                    // Reached with null only from packParameterSets: key frames
                                    // get parameterSets, AVC non-key frames the access unit
                                    // delimiter, and HEVC non-key frames START_CODE alone. A
                                    // discardable frame with no scratchBuffer keeps the empty
                                    // array.
                                    if (header == null) {
                                        if (srtSessionPeer.sendState.isKeyFrame()) {
                                            header = parameterSets;
                                        } else if (videoStreamType == 27) {
                                            header = accessUnitDelimiter;
                                        } else {
                                            header = defaultNal;
                                        }
                                    }
                                }
                                // Any header still empty, from a non-discardable frame or an empty
                                // packParameterSets result, falls back to parameterSets.
                                if (header.length == 0) {
                                    header = parameterSets;
                                }
                                VideoFrame sendFrame = srtSessionPeer.sendState;
                                if (srtSender.sendVideoFrame(srtSessionPeer.peerId, videoStreamType, header, timestamp,
                                        1000000, sendFrame.payload, sendFrame.isKeyFrame(), error) == -1) {
                                    throw new SrtSendException();
                                }
                            }
                            // Runs after every frame that passes the timestamp check, even when
                            // its track type matched neither branch.
                            srtSessionPeer.checkStats(srtSender);
                        }
                    }
                } catch (InterruptedException e) {
                    // Restores the flag that sleep() cleared; teardown still follows in the
                    // finally block.
                    Thread.currentThread().interrupt();
                } catch (SrtSendException e) {
                    // The session is closed below with the reported error.
                } finally {
                    // The result is picked from the sender's error code: 1 gives AUTH_FAIL, 2 or 3
                    // give CONN_FAIL, and anything else, including 0 after a plain interrupt,
                    // gives UNKNOWN_FAIL.
                    int errorCode = error[0];
                    ConnectResult result = errorCode != 1
                            ? errorCode != 2 && errorCode != 3 ? unknownFail : connFail
                            : authFail;
                    // Runs on every exit from the try, including exceptions not caught here, so
                    // disconnect and unregister always follow a started session.
                    srtSessionPeer.disconnect(result);
                    srtSender.unregister(srtSessionPeer.peerId);
                }
                return;
            }
            case 4: {
                RecorderState2 started = RecorderState2.STARTED;
                RecordingMode audioOnly = RecordingMode.AUDIO_ONLY;
                EncoderConfig encoderConfig = (EncoderConfig) this.target;
                RecordingMode recordingMode = encoderConfig.mode;
                // Log tags and messages here use StreamRecorder rather than ConnectionManager.
                Log.d("StreamRecorder", "recorderThread started");
                try {
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    // The muxer must be started before the first writeSampleData call; MediaMuxer
                    // rejects samples before start().
                    encoderConfig.muxer.start();
                    Log.d("StreamRecorder", "start muxer");
                    // Long.MAX_VALUE marks that no video frame has been seen yet; the first video
                    // frame replaces it.
                    encoderConfig.firstVideoTimestamp = Long.MAX_VALUE;
                    if (recordingMode == audioOnly) {
                        // Audio-only recordings report STARTED at once; other modes wait for the
                        // first video frame.
                        encoderConfig.setState(started);
                    }
                    encoderConfig.nextFrameIndex = encoderConfig.frameSource.joinOffset();
                    while (!isInterrupted()) {
                        VideoFrame frame = encoderConfig.frameSource.getFrame(encoderConfig.nextFrameIndex);
                        if (frame == null) {
                            Thread.sleep(50L);
                            continue;
                        }
                        byte[] payload = frame.payload;
                        // Moves the cursor past the frame just read, as the other frame loops do.
                        encoderConfig.nextFrameIndex = frame.bufferOffset + 1L;
                        int trackType = frame.trackType;
                        if (trackType == 2) {
                            // Audio before the first video frame is dropped when recording both
                            if (recordingMode != audioOnly
                                    && (recordingMode != RecordingMode.AUDIO_VIDEO
                                            || frame.sequenceNumber <= encoderConfig.firstVideoTimestamp)) {
                                continue;
                            }
                            ByteBuffer wrap = ByteBuffer.wrap(payload);
                            // The sequenceNumber is used as the presentation time, which
                            // MediaCodec.BufferInfo takes in microseconds; the size is the whole
                            // payload.
                            bufferInfo.set(wrap.arrayOffset(), wrap.limit(), frame.sequenceNumber, frame.flags);
                            encoderConfig.muxer.writeSampleData(encoderConfig.audioTrackIndex, wrap, bufferInfo);
                        } else if (trackType == 1) {
                            boolean isKeyFrame = frame.isKeyFrame();
                            boolean hasPendingOutput = encoderConfig.nextOutput != null
                                    || encoderConfig.nextDescriptor != null;
                            // Switch to the pending output on a key frame
                            if (isKeyFrame && hasPendingOutput) {
                                encoderConfig.stopMuxer();
                                encoderConfig.output = encoderConfig.nextOutput;
                                encoderConfig.descriptor = encoderConfig.nextDescriptor;
                                encoderConfig.uri = encoderConfig.nextUri;
                                encoderConfig.path = encoderConfig.nextPath;
                                // Clearing the pending fields makes the switch happen once; the
                                // next key frame keeps writing to the same output.
                                encoderConfig.nextOutput = null;
                                encoderConfig.nextDescriptor = null;
                                encoderConfig.nextUri = null;
                                encoderConfig.nextPath = null;
                                encoderConfig.startMuxer();
                            }
                            // Only the first video frame sets the start time and reports STARTED;
                            // audio filtering above compares against it.
                            if (encoderConfig.firstVideoTimestamp == Long.MAX_VALUE) {
                                encoderConfig.firstVideoTimestamp = frame.sequenceNumber;
                                encoderConfig.setState(started);
                            }
                            // Video frames still drive output switching and the start time in
                            // AUDIO_ONLY mode, but only other modes write them.
                            if (recordingMode != audioOnly) {
                                byte[] scratchBuffer;
                                ByteBuffer buffer;
                                if (frame.discardable && (scratchBuffer = frame.scratchBuffer) != null) {
                                    // Sized for START_CODE (counted as four bytes), the
                                    // scratchBuffer and the payload, in that order; a 20-byte
                                    // scratchBuffer and a 3000-byte payload give 3024 bytes.
                                    buffer = ByteBuffer.allocate(scratchBuffer.length + 4 + payload.length);
                                    buffer.put(BaseSender.START_CODE);
                                    buffer.put(scratchBuffer);
                                    buffer.put(payload);
                                } else {
                                    buffer = ByteBuffer.wrap(payload);
                                }
                                bufferInfo.set(buffer.arrayOffset(), buffer.limit(), frame.sequenceNumber, frame.flags);
                                encoderConfig.muxer.writeSampleData(encoderConfig.videoTrackIndex, buffer, bufferInfo);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, so the loop ends quietly with the flag set.
                    Thread.currentThread().interrupt();
                } catch (IOException e) {
                    // An I/O error while switching outputs marks the recorder FAILED.
                    encoderConfig.setState(RecorderState2.FAILED);
                } catch (IllegalStateException e) {
                    // The muxer raises IllegalStateException on misuse, such as writing to an
                    // unstarted track, and that also marks the recorder FAILED.
                    encoderConfig.setState(RecorderState2.FAILED);
                } finally {
                    // Teardown always stops the muxer and drops the frame source, so a later
                    // recording needs a new frameSource assigned; the cursor resets to 0.
                    encoderConfig.stopMuxer();
                    encoderConfig.frameSource = null;
                    encoderConfig.nextFrameIndex = 0L;
                }
                return;
            }
            default:
                try {
                    while (!isInterrupted()) {
                        FrameWaiter frameWaiter = (FrameWaiter) this.target;
                        // A cleared running flag ends the loop without waiting for an interrupt.
                        if (!frameWaiter.running) {
                            return;
                        }
                        // Rendering and waiting happen under one lock; wait() needs this monitor,
                        // and it releases it while waiting.
                        synchronized (frameWaiter.lock) {
                            ((FrameWaiter) this.target).renderFrame();
                            ((FrameWaiter) this.target).lock.wait(33L);
                        }
                    }
                    return;
                } catch (InterruptedException e) {
                    // wait() clears the interrupt flag when it throws, so it is set again before
                    // returning.
                    Thread.currentThread().interrupt();
                    return;
                }
        }
    }
}
