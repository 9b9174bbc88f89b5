// The talkback settings' state (TalkbackState): the stored incoming connections, the return feeds the app can play.
// Inferred from FilterLambda kind 11, which lists them with one checkbox each.
package unnamed;

import java.util.List;

public final class TalkbackUiState {
    /** The incoming connections (com.dorsara.streamer.entity.IncomingConnection), in stored order. */
    public final List connections;

    public TalkbackUiState(List connections) {
        this.connections = connections;
    }
}
