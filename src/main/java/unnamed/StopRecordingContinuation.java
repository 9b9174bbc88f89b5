/*
 * Suspend lambda over a BaseStreamerService. invoke uses C to make a fresh copy bound to the given
 * continuation and runs its body H with Unit at once. H first passes the result to m53.G, then
 * reads the service's streamer field once and acts only when it is non-null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

/**
 * Mode 0 stops recording; any other mode updates the connection stats. Both act on the streamer
 * held by recorder at run time.
 */
public final class StopRecordingContinuation extends oq4 implements Function1<Object, Object> {
    public final byte mode;
    public final BaseStreamerService recorder;

    public StopRecordingContinuation(BaseStreamerService recorder, Continuation continuation, byte mode) {
        super(1, continuation);
        this.mode = mode;
        this.recorder = recorder;
    }

    @Override
    public final Continuation C(Continuation continuation) {
        // Mode 0 is copied as 0 and every other mode as 1, which selects the same default branch,
        // so the copy behaves like the original.
        switch (mode) {
            case 0: {
                StopRecordingContinuation continuation1 = new StopRecordingContinuation(this.recorder, continuation, (byte) 0);
                return continuation1;
            }
            default: {
                StopRecordingContinuation continuation2 = new StopRecordingContinuation(this.recorder, continuation, (byte) 1);
                return continuation2;
            }
        }
    }

    @Override
    public final Object H(Object result) {
        switch (mode) {
            case 0: {
                m53.G(result);

                BaseStreamerService recorder = this.recorder;

                // Read once into a local so the null check and stopRecord use the same instance
                // even if the field changes meanwhile.
                StreamerBase streamer = recorder.streamer;

                if (streamer != null) {
                    streamer.stopRecord();
                }
                break;
            }
            default: {
                m53.G(result);

                StreamerBase streamer = this.recorder.streamer;

                if (streamer != null) {
                    // The streamer is passed in, so updateConnectionStats sees the same non-null
                    // instance that was checked.
                    this.recorder.updateConnectionStats(streamer);
                }

                break;
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        Continuation continuation = (Continuation) value;
        Unit unit = Unit.INSTANCE;

        switch (mode) {
            case 0: {
                // The copy, not this instance, runs H. H returns Unit on both branches, so invoke
                // returns only after the streamer call has been made.
                StopRecordingContinuation self = (StopRecordingContinuation) C(continuation);

                self.H(unit);

                return unit;
            }
            default: {
                StopRecordingContinuation self = (StopRecordingContinuation) C(continuation);

                self.H(unit);

                return unit;
            }
        }
    }
}
