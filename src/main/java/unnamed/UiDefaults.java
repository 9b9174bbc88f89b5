// Holder of the update screen's default modifier and link text style, handing on to Modifier.Companion and the served material3 typography.
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class UiDefaults {
    private UiDefaults() {
    }

    /** The plain Modifier. */
    public static Modifier defaultModifier() {
        return Modifier.Companion;
    }

    /** The theme's bodyLarge text style (inferred: the links are body text of the screen). */
    public static TextStyle defaultTextStyle(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyLarge();
    }

    // The layers page's overflow menu texts (LayerPreviewLambda body 1), in the menu's order; inferred from the five
    // labels SettingsLabelContent kinds 2-6 hold in that order (the first shows only while location access is missing).
    public static final kotlin.jvm.functions.Function2 CONDITIONAL_ITEM = ComposableTexts.resText(-1412720521, com.softvelum.larixbroadcaster.web.R.string.allow_location_access);
    public static final kotlin.jvm.functions.Function2 FIRST_ACTION_ITEM = ComposableTexts.resText(-1412720522, com.softvelum.larixbroadcaster.web.R.string.layers_advanced_settings);
    public static final kotlin.jvm.functions.Function2 SECOND_ACTION_ITEM = ComposableTexts.resText(-1412720523, com.softvelum.larixbroadcaster.web.R.string.layers_reorder_title);
    public static final kotlin.jvm.functions.Function2 CONTEXT_ITEM = ComposableTexts.resText(-1412720524, com.softvelum.larixbroadcaster.web.R.string.layers_check_title);
    public static final kotlin.jvm.functions.Function2 LAST_ACTION_ITEM = ComposableTexts.resText(-1412720525, com.softvelum.larixbroadcaster.web.R.string.layers_preview_title);

    /** Padding below a list's last row. */
    public static androidx.compose.foundation.layout.PaddingValues paddingOf(float bottom) {
        return LayerListPaddings.bottom(bottom);
    }
}
