/*
 * Runs one deferred edit on a shared list, chosen by kind: clearing it or appending a fixed screen
 * or overlay entry.
 */
package unnamed;

import android.app.Activity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.markers.KMutableList;

public final class DeferredListAction implements Action {
    public final byte kind;
    public final List list;

    /**
     * The activity argument is never stored, so this constructor yields the same state as the
     * two-argument one.
     */
    public DeferredListAction(Activity activity, List list, byte b) {
        this.kind = b;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        List list = this.list;
        // Kinds 1 and any value outside 0 to 7 clear unconditionally; only kind 0 inspects the
        // list first.
        switch (this.kind) {
            case 0:
                // only lists that are not read-only are changed
                if (list != null && (!(list instanceof ReadOnlyMarker) ||
                    (list instanceof KMutableList))) {
                    ListUtils.clear(list);
                }
                break;
            case 1:
                ListUtils.clear(list);
                break;
            // Kinds 2, 3, 5, 6 and 7 append a shared singleton, so the list may hold the same
            // instance more than once.
            case 3:
                list.add(OverlayPreview.INSTANCE);
                break;
            case 2:
                list.add(OverlayAdvanced.INSTANCE);
                break;
            case 5:
                list.add(OverlayAdjustment.INSTANCE);
                break;
            case 4:
                // Unlike the other append kinds, this builds a fresh StreamConfig on every call.
                list.add(new StreamConfig(true, false, false, 0L));
                break;
            case 6:
                list.add(MainPanel.INSTANCE);
                break;
            case 7:
                list.add(OverlayOptions.INSTANCE);
                break;
            default:
                ListUtils.clear(list);
                break;
        }
        return Unit.INSTANCE;
    }

    public DeferredListAction(List list, byte b) {
        this.kind = b;
        this.list = list;
    }
}
