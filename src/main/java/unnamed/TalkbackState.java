// The talkback settings' view model: the stored incoming connections as TalkbackUiState, and switching one on or off
// (the screen lets only one be active: the others' checkboxes are disabled while one is on). Inferred from
// FilterLambda kind 11 and ConnectionCallback; the connections are kept in the IncomingConnection box.
package unnamed;

import com.dorsara.streamer.entity.IncomingConnection;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class TalkbackState extends BaseViewModel<TalkbackUiState, Object> {
    public final Box box;

    /** StreamerUtils.boxStore must be set before construction. */
    public TalkbackState(android.content.Context context) {
        super(context);
        BoxStore boxStore = StreamerUtils.boxStore;
        if (boxStore == null) {
            ObjectEquality.throwUninitialized("boxStore");
            throw null;
        }
        this.box = boxStore.boxFor(IncomingConnection.class);
        reload();
    }

    @Override
    public TalkbackUiState createInitialState() {
        return new TalkbackUiState(CollectionsKt.emptyList());
    }

    /** The screen sends no events: its checkboxes call setActive. */
    @Override
    public Object handleAction(Object event, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    /** Stores the connection's new active flag and publishes the list again. */
    public final void setActive(IncomingConnection connection, boolean active) {
        connection.setActive(active);
        box.put(connection);
        reload();
    }

    private void reload() {
        state.setValue(new TalkbackUiState(box.getAll()));
    }
}
