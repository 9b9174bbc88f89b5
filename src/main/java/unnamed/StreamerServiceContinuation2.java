/*
 * Holds the suspend state for StreamerService.awaitStreamer. On resume, invokeSuspend saves the
 * value in lastResult, sets the sign bit (-2147483648) of flags and calls awaitStreamer again,
 * passing itself, so the method continues from the fields kept here.
 */
package unnamed;

import com.dorsara.streamer.StreamerService;

public final class StreamerServiceContinuation2 extends ContinuationBase {
    public VideoStreamer2 result;
    public boolean started;
    public Object lastResult;
    public int flags;
    public final StreamerService service;

    public StreamerServiceContinuation2(StreamerService streamerService, ContinuationBase continuation2) {
        super(continuation2);
        this.service = streamerService;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int resumeBit = -2147483648;
        this.lastResult = object;
        this.flags |= resumeBit;
        int serviceState = StreamerService.serviceState;
        return this.service.awaitStreamer(null, this);
    }
}
