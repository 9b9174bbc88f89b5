// Holder of the settings forms' small composable contents (icon-button faces): the SRT listener row's minus and plus
// (SettingsIcons.decrease, increase), handing on to material3 Text and Icon. The served core icons have no "remove"
// icon, so the minus is a text (inferred plainest form).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.mediautils.MediaDialogContents;

public final class SettingsIcons {
    private SettingsIcons() {
    }

    private static ComposableLambda lambda(int key, Function2<Composer, Integer, Unit> block) {
        return ComposableLambdaKt.composableLambdaInstance(key, false, block);
    }

    /** The minus button's face. */
    public static final ComposableLambda decrease = lambda(-1316206481, (composer, changed) -> {
        Texts.Text("\u2212", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        return Unit.INSTANCE;
    });

    /** The plus button's face: material Icons.Filled.Add. */
    public static final ComposableLambda increase = lambda(-1316206482, (composer, changed) -> {
        MediaDialogContents.icon(androidx.compose.material.icons.filled.AddKt.getAdd(
                androidx.compose.material.icons.Icons.Filled.INSTANCE), composer);
        return Unit.INSTANCE;
    });

    /**
     * The web layer form's full-width button face: "adjust position" (inferred: the image layer form's matching button
     * opens the position adjustment, and the string is the layer forms' only button label).
     */
    public static final ComposableLambda buttonContent = ComposableLambdaKt.composableLambdaInstance(-1316206483, false,
            (kotlin.jvm.functions.Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> {
                Texts.Text(StringRes.get(com.softvelum.larixbroadcaster.web.R.string.layer_position_adjust_title,
                        composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return Unit.INSTANCE;
            });

    /** The web layer's URL field placeholder: the scheme the field expects (inferred plainest form). */
    public static final ComposableLambda urlLabel = lambda(-1316206484, (composer, changed) -> {
        Texts.Text("https://", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        return Unit.INSTANCE;
    });

    /** The web layer's custom code field label: the CSS the page gets (WebLayerConfig.customCss). */
    public static final ComposableLambda fieldLabel = lambda(-1316206485, (composer, changed) -> {
        Texts.Text(StringRes.get(com.softvelum.larixbroadcaster.web.R.string.layer_custom_css, composer), null, 0L, 0L,
                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        return Unit.INSTANCE;
    });
}
