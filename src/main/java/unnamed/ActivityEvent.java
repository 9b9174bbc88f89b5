// An activity's result as the callbacks receive it: the result code (-1 RESULT_OK) and the returned intent.
package unnamed;

import android.content.Intent;

public final class ActivityEvent {
    public final int code;
    public final Intent intent;

    public ActivityEvent(int code, Intent intent) {
        this.code = code;
        this.intent = intent;
    }
}
