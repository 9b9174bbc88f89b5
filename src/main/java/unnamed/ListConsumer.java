/*
 * Passes each received list to a StreamerController, wrapped as a ListTask. Kind 0 calls the
 * ListTask constructor that takes the controller first; any other kind calls the one that takes
 * the list first. The kind therefore decides which task is submitted.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListConsumer implements Function1 {
    public final byte kind;
    public final StreamerController collector;

    public ListConsumer(StreamerController streamerController, byte b) {
        this.kind = b;
        this.collector = streamerController;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        StreamerController streamerController = this.collector;
        // The argument must be a List, and anything else fails this cast.
        List list = (List) obj;
        switch (b) {
            case 0:
                streamerController.submit(new ListTask(streamerController, list, null));
                break;
            default:
                streamerController.submit(new ListTask(list, streamerController, null));
                break;
        }
        return unit;
    }
}
