// Holder of composable-lambda factories as FilterLambda calls them, handing on to ComposableLambdaFactory.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import java.util.Arrays;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambdaImpl composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaFactory.composableLambda(key, block, composer);
    }

    /** The sheet body's modifier: Modifier.padding(padding).verticalScroll(rememberScrollState()). */
    public static Modifier contentModifier(PaddingValues padding, Composer composer) {
        Modifier padded = PaddingKt.padding(Modifier.Companion, padding);
        return ScrollKt.verticalScroll(padded, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
    }

    /**
     * The filter's "draw on" choice (VideoFilterConfig.drawOn: 0 stream and preview, 1 stream only, 2 preview
     * only, as the service maps it to the shader's span). Inferred: the tree has no resources for it, so plain texts.
     */
    public static void drawOnSelector(int drawOn, FunctionReferenceBase onDrawOnChange, Composer composer, int changed) {
        IntParser.choiceList("Draw on", Arrays.asList("Stream and preview", "Stream only", "Preview only"), drawOn,
                (kotlin.jvm.functions.Function1) onDrawOnChange, composer);
    }
}
