// View model of the connections list: publishes ConnectionsState (the stored connections, how many may be active, the
// NDI flag); its collectors and the NDI updater write the state through compareAndSet, and its suspend processIntent
// (what SuspendContinuation7 re-enters with its continuation) handles the screen's intents in turn.
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class ConnectionsStore extends BaseViewModel<ConnectionsState, Object> {

    public ConnectionsStore(Context context) {
        super(context);
    }

    @Override
    public ConnectionsState createInitialState() {
        return ConnectionsState.initial();
    }

    @Override
    public Object handleAction(Object intent, Continuation<? super Unit> continuation) {
        return processIntent(intent, continuation);
    }

    /**
     * Handles one intent of the screen. Inferred: no caller in the tree sends one (the list's updates come from the
     * collectors and the NDI updater, which write the state directly), so an intent changes nothing.
     */
    public Object processIntent(Object intent, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
