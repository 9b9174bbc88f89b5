// Holder of Compose's rememberComposableLambda under the name the recorder settings screen calls, handing on to
// ComposableLambdaFactory.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class RhsLambdaFactory {
    private RhsLambdaFactory() {
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambdaImpl create(int key, Object block, Composer composer) {
        return ComposableLambdaFactory.create(key, block, composer);
    }
}
