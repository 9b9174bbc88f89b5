// A screen's way back (ContentLambda kind 3, kind 20): the top entry of the back stack goes; on the last entry the
// activity finishes. Inferred from what it captures (the activity and the navigation's entry list).
package unnamed;

import android.app.Activity;
import java.util.List;
import kotlin.Unit;

public final class ActivityAction implements Action {
    public final Activity activity;
    public final List entries;
    public final byte kind;

    public ActivityAction(Activity activity, List entries, byte kind) {
        this.activity = activity;
        this.entries = entries;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (entries.size() > 1) {
            entries.remove(entries.size() - 1);
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
