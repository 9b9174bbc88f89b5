/*
 * Feeds encoded video from a FrameSource into an NdiSender under a fixed source index, and relays
 * connection events, capture strings and tally state to listeners. sendFrame is called repeatedly
 * with the same sender. It sets up codec state once the source reports a supported format, then
 * sends at most one frame per call while advancing nextFrameIndex. pollTally posts its results to
 * the connection manager's main handler instead of calling listeners directly.
 */
package unnamed;

import android.os.Handler;

import com.dorsara.libndisender.NdiSender;

import org.json.JSONException;
import org.json.JSONObject;

public final class NdiVideoOutput extends BaseSender {
    public final FrameListener sink;
    public final NdiConfig scheduler;
    public CodecState codecState;
    public ConnectionThread sendThread;
    public final int sourceIndex;
    public long nextFrameIndex;
    public ConnectionManager outputTarget;
    public VideoFrame currentFrame;
    public long firstTimestamp;
    public long streamBytes;
    public long lastTime;

    public NdiVideoOutput(int sourceIndex, FrameListener frameListener, NdiConfig scheduler, ConnectionManager connectionManager) {
        this.sourceIndex = sourceIndex;
        this.sink = frameListener;
        this.scheduler = scheduler;
        this.outputTarget = connectionManager;
    }

    @Override
    public final SenderStatus snapshot() {
        SenderStatus senderStatus = new SenderStatus();
        senderStatus.startTime = this.firstTimestamp;
        return senderStatus;
    }

    @Override
    public final void stop() {
        ConnectionThread connectionThread = this.sendThread;
        if (connectionThread != null) {
            // Interrupting and then clearing the reference makes a second stop a no-op.
            connectionThread.interrupt();
            this.sendThread = null;
        }
    }

    public final void sendFrame(NdiSender ndiSender, FrameSource source) throws FrameSendException {
        CacheKey cacheKey;
        if (source != null) {
            // Codec state is created once, and only when the source's output format names a codec
            // the sender supports; until then, calls send nothing.
            if (this.codecState == null && (cacheKey = source.outputFormat) != null && NdiSender.isVideoCodecSupported(cacheKey.name)) {
                this.codecState = new CodecState(source.outputFormat);
            }
            if (this.codecState != null) {
                VideoFrame frame = source.nextFrame(this.nextFrameIndex);
                if (frame != null) {
                    // The next request starts just past this frame's buffer offset. A null frame
                    // leaves the index unchanged, so the same index is asked for again.
                    this.nextFrameIndex = frame.bufferOffset + 1L;
                    // Only frames with trackType 1 are sent; other frames are skipped for good
                    // because the index has already advanced.
                    if (frame.trackType == 1) {
                        boolean isKeyFrame = frame.isKeyFrame();
                        // For example, sequence number 7 gives timestamp 70.
                        long timestamp = frame.sequenceNumber * 10L;
                        byte[] payload = frame.payload;
                        int index = this.sourceIndex;
                        CodecState codecState = this.codecState;
                        byte codecType = codecState.codecType;
                        byte[] codecConfig = codecState.codecConfig;
                        // key frames carry the codec config in front of the payload
                        byte[] data = isKeyFrame ? ByteUtils.concat(codecConfig, payload) : payload;
                        CodecState current = this.codecState;
                        // A false return from the sender becomes a FrameSendException for the
                        // caller.
                        if (!ndiSender.sendVideoFrame(index, codecType, codecConfig, timestamp, data, isKeyFrame, current.width, current.height, current.frameRate, 1001, current.aspectRatio, true, null)) {
                            throw new FrameSendException();
                        }
                    }
                }
            }
        }
    }

    public final void dispatchEvent(ConnectionState2 connectionState2, ConnectResult connectResult) {
        this.sink.onConnectionEvent(this.sourceIndex, connectionState2, connectResult);
    }

    public final void pollTally(NdiSender ndiSender) {
        Handler handler;
        ConnectionManager connectionManager = this.outputTarget;
        // Nothing is polled without a connection manager and its main handler.
        if (connectionManager == null || (handler = connectionManager.mainHandler) == null) {
            return;
        }
        int index = this.sourceIndex;
        String sendCapture = ndiSender.sendCapture(index);
        if (sendCapture != null) {
            handler.post(new DispatchRunnable2(this, sendCapture, (byte) 8));
        }
        String sendGetTally = ndiSender.sendGetTally(index);
        if (sendGetTally != null) {
            try {
                JSONObject jSONObject = new JSONObject(sendGetTally);
                // The tally string is parsed as JSON with boolean onPreview and onProgram fields;
                // a string that fails to parse or lacks either field is ignored.
                handler.post(new TallyUpdateTask(this, jSONObject.getBoolean("onPreview"), jSONObject.getBoolean("onProgram")));
            } catch (JSONException ignored) {
            }
        }
    }
}
