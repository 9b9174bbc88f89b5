// Holder of the semantics modifier the settings screens call (Semantics.semantics), handing on to the served
// SemanticsModifierKt.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function1;

public final class Semantics {
    private Semantics() {
    }

    /** modifier.semantics(mergeDescendants, properties). */
    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return SemanticsModifierKt.semantics(modifier, mergeDescendants, properties);
    }
}
