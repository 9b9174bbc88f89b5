// Holder of the settings sub-screen frame the Java screens call (PreparedBinding.render): a material3 Scaffold with a
// top app bar of title and navigation icon, and the content in a column inside the scaffold's padding; hands on to
// RecordComposables.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.lifecycleutils.RecordComposables;

public final class PreparedBinding {
    private PreparedBinding() {
    }

    /** Bit 2 of defaults leaves modifier at its default (the plain Modifier). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void render(Function2 title, Modifier modifier, Function2 navigationIcon, Function2 content,
            Composer composer, int changed, int defaults) {
        Function3 body = (Function3<androidx.compose.foundation.layout.PaddingValues, Composer, Integer, Unit>)
                (padding, bodyComposer, bodyChanged) -> {
                    RecordComposables.list(padding, Collections.singletonList(content), bodyComposer);
                    return Unit.INSTANCE;
                };
        RecordComposables.scaffold(title, (defaults & 2) != 0 ? null : modifier, navigationIcon, body, composer);
    }
}
