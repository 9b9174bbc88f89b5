// Holder of the composable-lambda wrapper UiHelpers calls, handing on to the served runtime.
package unnamed.uihelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class Surface2 {
    private Surface2() {
    }

    /** A tracked composable lambda kept in the composition under key. */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
