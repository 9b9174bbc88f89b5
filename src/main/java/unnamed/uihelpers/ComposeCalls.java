// Holder of the served composables the UiHelpers lambdas call, with the composer passed explicitly.
package unnamed.uihelpers;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class ComposeCalls {
    private ComposeCalls() {
    }

    /** BackHandler: a back press runs onBack while this is in the composition. */
    public static void backHandler(Function0 onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(true, onBack, composer, (changed << 3) & 0x70, 0);
    }
}
