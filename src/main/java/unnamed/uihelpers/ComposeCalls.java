// Holder of the served composables the UiHelpers lambdas call, with the composer passed explicitly.
package unnamed.uihelpers;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposeCalls {
    private ComposeCalls() {
    }

    /** BackHandler: a back press runs onBack while this is in the composition. */
    public static void backHandler(Function0 onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(true, onBack, composer, (changed << 3) & 0x70, 0);
    }

    /** Column(modifier) { content }: content gets the column's scope. */
    public static void column(Modifier modifier, Function3 content, Composer composer) {
        ColumnKt.Column(modifier, Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), content, composer, 0, 0);
    }
}
