/*
 * Collects flow values for a StreamerActivity2 and routes each one by the kind byte fixed at
 * construction. Kind 0 treats values as StreamerUiState and hands them to the suspending
 * fetchState. Any other kind treats them as ScaleState and renders them at once with renderStatus.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContinuationDispatcher implements FlowCollector {

    public final byte kind;

    public final StreamerActivity2 handler;

    public ContinuationDispatcher(StreamerActivity2 handler, byte kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        byte kind = this.kind;
        Object result = Unit.INSTANCE;
        StreamerActivity2 handler = this.handler;
        switch (kind) {
            case 0:
                StreamerUiState state = (StreamerUiState) value;
                if (state != null) {
                    Object fetched = handler.fetchState(state, continuation);
                    // A suspended fetchState passes COROUTINE_SUSPENDED back, so the collecting
                    // flow suspends too; any other result is dropped and Unit is returned.
                    if (fetched == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return fetched;
                    }
                }

                return result;
            case 1:
            default:
                ScaleState scaleState = (ScaleState) value;
                if (scaleState != null) {
                    handler.renderStatus(scaleState);
                }

                return result;
        }
    }
}
