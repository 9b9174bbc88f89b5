// Holder of derivedStateOf as FilterLambda calls it, handing on to the served SnapshotStateKt.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class DerivedStates {
    private DerivedStates() {
    }

    /** derivedStateOf(calculation): calculation is the app's lambda object, run as a Function0. */
    public static State derivedStateOf(Object calculation) {
        return SnapshotStateKt.derivedStateOf((Function0) calculation);
    }
}
