// Holder of SubcomposeMeasureScope.subcompose for the Kotlin copies in this package: a composable slot is compiled as
// a Function2 (composer, changed), which only Java sees in subcompose's signature.
package unnamed.lifecycleutils;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class SlotMeasure {
    private SlotMeasure() {
    }

    /** scope.subcompose(slotId, content): the measurables of the slot's content. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<Measurable> subcompose(SubcomposeMeasureScope scope, Object slotId, Function2 content) {
        return scope.subcompose(slotId, content);
    }
}
