// The stream conditioner's (FrameRateMonitor's) periodic check (kind 6), run on the main thread: sums the drop counters
// of the watched connections and hands them to the conditioner, which steps the bitrate.
package unnamed;

public final class TickerTask implements Runnable {
    public final Object target;
    public final byte kind;

    public TickerTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 6) {
            checkConnections((FrameRateMonitor) this.target);
        }
    }

    /**
     * Video drops: the RTMP sender's second counter (lost video frames) and the SRT sender's dropped packets; audio
     * drops: the RTMP sender's third counter (lost audio frames). Other senders report no drop counter. Does nothing
     * once the conditioner is stopped (no streamer) or watches no connection.
     */
    static void checkConnections(FrameRateMonitor monitor) {
        StreamerBase streamer = monitor.listener;
        if (streamer == null || monitor.observers.isEmpty()) {
            return;
        }
        long videoDrops = 0L;
        long audioDrops = 0L;
        for (Object id : monitor.observers) {
            int connectionId = ((Integer) id).intValue();
            FrameTimings rtmp = streamer.getStreamStats(connectionId);
            if (rtmp != null) {
                videoDrops += rtmp.decodeUs;
                audioDrops += rtmp.renderUs;
                continue;
            }
            PerfStats srt = streamer.getPerfStats(connectionId);
            if (srt != null) {
                videoDrops += srt.pktSndDrop;
            }
        }
        monitor.onFrameUpdate(videoDrops, audioDrops);
    }
}
