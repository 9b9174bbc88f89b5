// Holder of activity-compose's BackHandler as the layer screens call it (BackHandling.register), handing on to the
// served BackHandlerKt.BackHandler.
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class BackHandling {
    private BackHandling() {
    }

    /** BackHandler(onBack) with enabled at its default, true. */
    public static void register(Action onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(true, (Function0) onBack, composer, 0, 0);
    }
}
