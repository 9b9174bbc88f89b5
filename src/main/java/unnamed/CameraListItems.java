// The camera settings' camera list rows other than the cameras (ListContentBuilder): its section headers, the
// divider between the sections and the footer, as LazyListScope item contents (LazyItemScope, Composer, Int).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CameraListItems {
    private CameraListItems() {
    }

    /** An item showing text, padded as a list header (16 dp at the sides, 8 dp above and below). */
    public static ComposableLambdaImpl text(int key, String text) {
        Function3<Object, Composer, Integer, Unit> block = (scope, composer, changed) -> {
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                TextComposables.text(text, CollectionArrays.padding(Modifier.Companion, 16.0F, 8.0F, 16.0F, 8.0F, 0),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        };
        return (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(key, true, block);
    }

    /** An item showing a horizontal divider. */
    public static ComposableLambdaImpl divider(int key) {
        Function3<Object, Composer, Integer, Unit> block = (scope, composer, changed) -> {
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                VideoSettingsItems.divider(null, 0.0F, 0L, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        };
        return (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(key, true, block);
    }
}
