/*
 * Extends a stream buffer with per-sequence latency tracking and a parsed sequence header, and
 * drives the connection's playback state machine from buffer lifecycle callbacks. onBufferReady
 * decides whether this buffer becomes the connection's active, pending or next sequence and tells
 * the player. During starvation, onBufferRelease waits for the buffers to stop, then recreates the
 * player and requeues the sequences. onSampleAdded feeds the LatencyTracker that onBufferReady
 * arms, and checkBufferLevel reports a low buffer. The header in format comes from config data,
 * from an Opus default before start, or from the frame size on the first video frame; reset clears
 * it.
 */
package unnamed;

import android.util.Log;
import android.util.Size;

import java.util.NavigableSet;
import java.util.Vector;

public final class SldpStreamBuffer extends StreamBuffer
{
    /**
     * Measures bytes and wall time over a stretch of sample time. State 2 means armed, 3 measuring
     * and 4 finished; onBufferReady rearms it only from state 1 or 4.
     */
    public final LatencyTracker latencyTracker = new LatencyTracker(this);
    /**
     * Sequence header for this buffer. It is null until config data, an Opus header or the first
     * video frame sets it, and again after reset.
     */
    public SequenceHeader format;

    public SldpStreamBuffer(int maxAudioSize, int maxVideoSize)
    {
        super(maxAudioSize, maxVideoSize);
    }

    @Override
    public final void onBufferReady()
    {
        // take the frame size from the sequence header, if present
        if(isKeyFrame() && started && (format != null))
        {
            size = new Size(format.width, format.height);
        }

        ConnectionManager2 connectionManager = ConnectionManager2.INSTANCE;
        Connection3 protocol = connectionManager.getProtocol(connectionId);
        // Nothing happens without a live connection or before the buffer has started; without a
        // player the event is only logged.
        if((protocol == null) || !started)
        {
            return;
        }
        if(protocol.player == null)
        {
            Log.v("SldpPlayer", "Ignore buffer ready");
            return;
        }

        // 1: no buffer for this sequence, 2: key frame buffer, 3: other buffer
        final int buffState;
        final EventListener group = connectionManager.connections.get(connectionId);
        StreamBuffer buffer;
        // The state code comes from the buffer the connection group holds under this sequenceId,
        // not from this buffer itself.
        if((group != null) && ((buffer = (StreamBuffer)group.getStreamById(sequenceId)) != null))
        {
            buffState = buffer.isKeyFrame() ? 2 : 3;
        }
        else
        {
            buffState = 1;
        }

        // The classified code picks the branch; codes other than 1 and 2 change nothing.
        switch(Errors.classify(buffState))
        {
        case 1:
            // Within this branch, the connection's classified play state chooses the action;
            // unlisted states do nothing.
            switch(Errors.classify(protocol.playState))
            {
            case 5:
                // While starving, a buffer with the same defaultFlag as the active one is ignored;
                // otherwise it becomes pending, and the trackers of both present buffers are armed
                // to measure protocol.timestamp worth of samples.
                if((protocol.activeBuffer != null) && defaultFlag.equals(protocol.activeBuffer.defaultFlag))
                {
                    return;
                }

                final StreamBuffer nextBuffer = this;
                protocol.pendingBuffer = nextBuffer;

                // initiate latency tracking
                for(final StreamBuffer it: new StreamBuffer[]{
                    nextBuffer,
                    protocol.activeBuffer})
                {
                    // An absent active buffer is skipped.
                    if(it == null)
                    {
                        continue;
                    }
                    final SldpStreamBuffer sldpStreamBuffer = (SldpStreamBuffer)it;
                    final LatencyTracker tracker = sldpStreamBuffer.latencyTracker;
                    // A tracker in any other state ends the method at once; pendingBuffer stays
                    // set and a later buffer in the list is not armed.
                    if((tracker.state == 1) ||
                       (tracker.state == 4))
                    {
                        tracker.byteCount = 0L;
                        tracker.startTime = 0L;
                        // duration is the target span of sample time, in ms, that onSampleAdded
                        // measures.
                        tracker.duration = protocol.timestamp;
                        tracker.startNanos = 0L;
                        tracker.endNanos = 0L;
                        tracker.state = 2;
                    }
                    else
                    {
                        return;
                    }
                }
                break;

            case 3:
                // Makes this buffer active, moves to state 2 and tells the player it is ready,
                // without a sequence-loaded call.
                protocol.activeBuffer = this;
                protocol.playState = 2;
                protocol.player.onReady();
                break;

            case 0:
            case 2:
                // Makes this buffer active and hands it to the player, then logs its flag with the
                // name of state 2.
                protocol.activeBuffer = this;
                protocol.playState = 2;
                protocol.player.onSequenceLoaded(this);
                StringBuilder b = new StringBuilder();
                b.append("play");
                b.append(protocol.activeBuffer.defaultFlag);
                b.append("; state=");
                int playState = protocol.playState;
                String nameOf;
                switch(playState) {
                    case 1:
                        nameOf = "INITIAL";
                        break;
                    case 2:
                        nameOf = "PLAY_ONE";
                        break;
                    case 3:
                        nameOf = "WILL_SWITCH";
                        break;
                    case 4:
                        nameOf = "WILL_GO_DOWN";
                        break;
                    case 5:
                        nameOf = "STARVATION";
                        break;
                    case 6:
                        nameOf = "PROBE";
                        break;
                    default:
                        nameOf = "null";
                        break;
                }
                b.append(nameOf);
                Log.d("SldpPlayer", b.toString());
                break;
            }
            break;

        case 2:
            // Records this buffer as the next sequence for the player to switch to.
            protocol.nextBuffer = this;
            protocol.player.onSequenceChanged(this);
            break;
        }
    }

    @Override
    public final void onBufferRelease()
    {
        ConnectionManager2 connectionManager = ConnectionManager2.INSTANCE;
        Connection3 protocol = connectionManager.getProtocol(connectionId);
        if(protocol == null)
        {
            return;
        }
        Log.d("SldpPlayer", "onBufferRelease: connection_id=" + connectionId + "; stream=" + defaultFlag);

        // In state 5 the player is rebuilt once every present buffer has stopped; otherwise only
        // the release of the pending buffer matters.
        final int pcs = protocol.playState;
        if(pcs == 5)
        {
            final StreamBuffer activeBuffer = protocol.activeBuffer;
            final StreamBuffer nextBuffer = protocol.nextBuffer;
            final MediaBuffer stop = MediaBuffer.STOP;

            // wait until every present buffer is stopped
            if((activeBuffer != null) && (nextBuffer != null))
            {
                // Returns while either buffer is still running; each later release callback
                // repeats the check.
                if((activeBuffer.bufferState != stop) || (nextBuffer.bufferState != stop))
                {
                    return;
                }
            }
            else if(activeBuffer != null)
            {
                if(activeBuffer.bufferState != stop)
                {
                    return;
                }
            }
            else if((nextBuffer == null) || (nextBuffer.bufferState != stop))
            {
                return;
            }

            // The rebuild expects the old player to be cleared already; a remaining player throws.
            if(protocol.player != null)
            {
                throw new RuntimeException();
            }
            // Rebuilding uses the last source config stored for this connection; without one,
            // nothing is recreated.
            MediaSourceConfig lastSource = (MediaSourceConfig)protocol.sourceConfigs.get(connectionId);
            if(lastSource != null)
            {
                protocol.player = protocol.createPlayer(connectionId, lastSource);
                protocol.playState = 1;

                // If an active buffer existed, the first sequence in the connection's ordered set
                // becomes active. If that sequence is not stopped, it is cancelled and the rest
                // waits for a later release.
                if(protocol.activeBuffer != null)
                {
                    StreamBuffer firstBuffer = null;
                    NavigableSet seqSet = (NavigableSet)protocol.sequences.get(connectionId);
                    if((seqSet != null) && !seqSet.isEmpty())
                    {
                        firstBuffer = (StreamBuffer)seqSet.iterator().next();
                    }
                    protocol.activeBuffer = firstBuffer;
                    if((firstBuffer != null) && (firstBuffer.bufferState != stop))
                    {
                        ((SldpStreamBuffer)firstBuffer).cancel();
                        return;
                    }
                }

                // Both sequences are requeued with a duration of threshold plus buffering; for
                // example, 500 plus 1500 gives 2000 ms.
                int seqDurationMsec = lastSource.thresholdMs + lastSource.bufferingMs;
                StreamBuffer nextBuffer1 = protocol.nextBuffer;
                if(nextBuffer1 != null)
                {
                    connectionManager.queueEvent(connectionId, new ConnectionEvent(nextBuffer1.sequenceId, seqDurationMsec, 0));
                }
                StreamBuffer activeBuffer1 = protocol.activeBuffer;
                if(activeBuffer1 != null)
                {
                    connectionManager.queueEvent(connectionId, new ConnectionEvent(activeBuffer1.sequenceId, seqDurationMsec, 0));
                }
            }
        }
        else if(this == protocol.pendingBuffer)
        {
            // Releasing the pending buffer in play state 3 and phase 4 drops it and queues its
            // sequence with zero duration. In play state 6 and phase 3, it is queued with the
            // connection timestamp as the third value.
            if((pcs == 3) && (protocol.phase == 4))
            {
                protocol.pendingBuffer = null;
                connectionManager.queueEvent(connectionId, new ConnectionEvent(sequenceId, 0, 0));
            }
            else if((pcs == 6) && (protocol.phase == 3))
            {
                connectionManager.queueEvent(connectionId, new ConnectionEvent(sequenceId, 0, protocol.timestamp));
            }
        }
    }

    @Override
    public final void onSampleAdded(Sample sample)
    {
        final LatencyTracker tracker = latencyTracker;
        final byte[] data = (byte[])sample.data;
        final ScaledTime timing = (ScaledTime)sample.timing;
        int state = tracker.state;
        // The first sample after arming fixes the start: its time in ms and the current nanoTime.
        if(state == 2)
        {
            tracker.startTime = timing.scaledTime(1000);
            tracker.startNanos = System.nanoTime();
            tracker.state = 3;
            state = 3;
        }
        if(state == 3)
        {
            tracker.byteCount += (long)data.length;
            // Measurement ends within 100 ms of the target: with start 10000 and duration 2000, a
            // sample at 11900 finishes it, recording duration 1900 and the end nanoTime.
            if(timing.scaledTime(1000) + 100L >= tracker.startTime + tracker.duration)
            {
                tracker.duration = timing.scaledTime(1000) - tracker.startTime;
                tracker.endNanos = System.nanoTime();
                tracker.state = 4;
            }
        }
    }

    @Override
    public final void onConfigReceived(byte[] buffer)
    {
        // Parses the codec config bytes into a header using this buffer's mime type, replacing any
        // earlier header.
        final String mediaType = this.mimeType;
        format = SequenceHeader.parse(mediaType, buffer);
    }

    @Override
    public final synchronized void onHeaderReceived(byte[] data, long serverClock)
    {
        // Before start, an Opus stream gets the default Opus header; other types keep theirs.
        if(!started && "audio/opus".equals(this.mimeType))
        {
            format = SequenceHeader.forOpus();
        }
        super.onHeaderReceived(data, serverClock);
    }

    @Override
    public final synchronized void onVideoFrame(long scaledTime, byte[] payload, boolean parameterSets)
    {
        // Before start, the header is rebuilt from the mime type and the current size, replacing
        // any parsed one.
        if(!started)
        {
            final String mimeType = this.mimeType;
            final int width = size.getWidth();
            final int height = size.getHeight();
            final SequenceHeader header = new SequenceHeader();
            header.mimeType = mimeType;
            header.width = width;
            header.height = height;
            format = header;
        }
        super.onVideoFrame(scaledTime, payload, parameterSets);
    }

    @Override
    public final void reset()
    {
        // The header is cleared before the base reset runs.
        format = null;
        super.reset();
    }

    /*
     * Queues this sequence for cancellation on its connection.
     */
    public final void cancel()
    {
        Log.d("StreamBuffer", "cancel " + mimeType + " " + defaultFlag);
        ConnectionManager2 connectionManager = ConnectionManager2.INSTANCE;
        final int connectionId = this.connectionId;
        final int sequenceId = this.sequenceId;
        // The manager lock guards the membership check and the per-connection list, which is
        // created on first use. A connection missing from connections drops the request.
        synchronized(connectionManager)
        {
            if(connectionManager.connections.containsKey(connectionId))
            {
                if(!connectionManager.pendingEventsBatch.containsKey(connectionId))
                {
                    connectionManager.pendingEventsBatch.put(connectionId, new Vector<>());
                }
                ((Vector)connectionManager.pendingEventsBatch.get(connectionId)).add(Integer.valueOf(sequenceId));
            }
        }
    }

    public final void checkBufferLevel(Sample sample)
    {
        // audio buffers are not tracked
        final SequenceHeader header = format;
        if(header != null)
        {
            final String mime = header.mimeType;
            // Audio buffers return early; buffers without a header or a mime type are treated as
            // video.
            if((mime != null) && mime.startsWith("audio"))
            {
                return;
            }
        }
        final LatencyTracker tracker = latencyTracker;
        final long offset = tracker.offset;
        final StreamBuffer owner = tracker.owner;
        // The level, in ms, is how far the owner's last sample time lies ahead of this sample,
        // plus the tracker offset: 5000 minus 4850 plus 0 gives 150.
        final long level = owner.lastTiming.scaledTime(1000) - ((ScaledTime)sample.timing).scaledTime(1000) + offset;
        tracker.bufferLevel = level;
        // Below 200 ms, the connection is told of a low buffer, but only while a pending buffer
        // exists.
        if(level < 200L)
        {
            Connection3 protocol = ConnectionManager2.INSTANCE.getProtocol(owner.connectionId);
            if(protocol != null)
            {
                final long bufferLevel = tracker.bufferLevel;
                if(protocol.pendingBuffer != null)
                {
                    Log.d("SldpPlayer", String.format("Buffer level %d ms", Long.valueOf(bufferLevel)));
                    protocol.onLowBuffer(owner.connectionId);
                    return;
                }
            }
        }
        else if(level < 500L)
        {
            ConnectionManager2.INSTANCE.getProtocol(owner.connectionId);
        }
    }
}
