// Holder of small composition steps of the settings screens, handing on to the served Compose functions.
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class UiKit {
    private UiKit() {
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.rememberComposableLambda(key, block, composer);
    }

    /** The form's column modifier: the scaffold's content padding, then a vertical scroll of a remembered state. */
    public static Modifier paddingModifier(PaddingValues padding, Composer composer) {
        return ScrollKt.verticalScroll(PaddingKt.padding(Modifier.Companion, padding),
                ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
    }

    /** rememberScrollState(initial = 0). */
    public static androidx.compose.foundation.ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** The error row's icon: material Icons.Filled.Warning (the served core icons have no "error" icon). */
    public static androidx.compose.ui.graphics.vector.ImageVector errorIcon() {
        return androidx.compose.material.icons.filled.WarningKt.getWarning(
                androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /**
     * The web layer's "draw on" choice (WebLayerConfig.drawOn: 0 stream and preview, 1 stream only, 2 preview only,
     * as the service maps a draw target to the shader's span); a click hands the new index on.
     */
    public static void drawIndexPicker(int drawIndex, kotlin.jvm.functions.Function1 onChange, Composer composer,
            int changed) {
        java.util.List labels = java.util.Arrays.asList(
                StringRes.get(com.softvelum.larixbroadcaster.web.R.string.layer_draw_on_stream_and_preview, composer),
                StringRes.get(com.softvelum.larixbroadcaster.web.R.string.layer_draw_on_stream, composer),
                StringRes.get(com.softvelum.larixbroadcaster.web.R.string.layer_draw_on_preview, composer));
        Choices.selector(StringRes.get(com.softvelum.larixbroadcaster.web.R.string.layer_draw_on_title, composer),
                labels, drawIndex, onChange, composer, 0);
    }
}
