// A callback that stores one SRT option of a pasted srt:// URL into the connection form's state (StreamViewModel.setUrl).
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * field is the option in StreamerUtils.parseSrtUri's order: 0 latency, 1 maxbw, 2 pbkeylen,
 * 3 retransmitalgo, 4 passphrase, 5 streamid, 6 mode. Like the view model's own updates, each one
 * retries compareAndSet until it wins.
 */
public final class UrlFieldCallback implements ValueCallback {
    /**
     * The view model whose state flow each call reads and replaces.
     */
    public final StreamViewModel viewModel;
    /**
     * Picks the option to store; a value outside 0 to 6 makes invoke return without touching the
     * state.
     */
    public final byte field;

    public UrlFieldCallback(StreamViewModel viewModel, byte field) {
        this.viewModel = viewModel;
        this.field = field;
    }

    @Override
    public Object invoke(Object value) {
        MutableStateFlow state = viewModel.state;
        Object current;
        StreamSettings2 next;
        // The copy is built from the value just read and is stored only if the flow still holds
        // that value. If another writer changed it in between, compareAndSet fails and the loop
        // rereads and rebuilds from the newer settings, so no concurrent change is lost.
        do {
            current = state.getValue();
            // The cast assumes the flow only ever holds StreamSettings2; anything else throws
            // ClassCastException.
            StreamSettings2 settings = (StreamSettings2) current;
            // The value's type must match the option: an Integer for 0 to 3 and 6, a String for 4
            // and 5. A value of the wrong type throws ClassCastException.
            switch (field) {
                case 0: // latency
                    next = StreamSettings2.copy(settings, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, (Integer) value, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -524289, 31);
                    break;
                case 1: // maxbw
                    next = StreamSettings2.copy(settings, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, (Integer) value, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -1048577, 31);
                    break;
                case 2: // pbkeylen and its picker index (16 → 0, 24 → 1, 32 → 2)
                    // Key length and picker index go into one copy, so a single compareAndSet
                    // stores both and the state never pairs a length with a stale index.
                    next = StreamSettings2.copy(settings, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, (Integer) value, keyLengthIndex((Integer) value), 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -6291457, 31);
                    break;
                case 3: // retransmitalgo
                    next = StreamSettings2.copy(settings, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, (Integer) value, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -8388609, 31);
                    break;
                case 4: // passphrase
                    next = StreamSettings2.copy(settings, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, (String) value, null, null, null, 0, null, 0, null, null, null, null, null, 0, -16777217, 31);
                    break;
                case 5: // streamid
                    next = StreamSettings2.copy(settings, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, (String) value, null, 0, null, 0, null, null, null, null, null, 0, -67108865, 31);
                    break;
                case 6: // mode: caller 0, listener 1, rendezvous 2
                    next = StreamSettings2.copy(settings, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, (Integer) value, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -262145, 31);
                    break;
                // An unknown field returns here, before any compareAndSet, so the state stays as
                // it was.
                default:
                    return Unit.INSTANCE;
            }
        } while (!state.compareAndSet(current, next));
        return Unit.INSTANCE;
    }

    /** The key-length picker's index, as StreamViewModel.updateProtocol maps it. */
    private static int keyLengthIndex(int pbkeylen) {
        // Worked: 24 gives 1, 32 gives 2 and 16 gives 0; any other length, such as 0, also falls
        // to 0.
        return pbkeylen != 24 ? pbkeylen != 32 ? 0 : 2 : 1;
    }
}
