// The layer editor's arrangements and fixed composable contents under the shrunk holder name it calls
// (ColorTokens.b, d, C, D, E, F), handing on to the served Arrangement and the forms' shared contents.
package unnamed.layereditor;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.SettingsIcons;
import unnamed.StringRes;
import unnamed.Texts;

public final class ColorTokens {
    private ColorTokens() {
    }

    /** A row's horizontal arrangement: Arrangement.Start. */
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getStart();

    /** A column's vertical arrangement: Arrangement.Top. */
    public static final Arrangement.Vertical d = Arrangement.INSTANCE.getTop();

    /**
     * The text layer's markup field label. Inferred: no string resource names the field, so its plain text (the field
     * holds the layer's text with HTML and GPS markup, see the two tutorial links under it).
     */
    public static final Function2 C = ComposableLambdaKt.composableLambdaInstance(-1316206601, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                Texts.Text("Text", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return Unit.INSTANCE;
            });

    /** The image URL field's placeholder: the web layer form's (SettingsIcons.urlLabel). */
    public static final ComposableLambda D = SettingsIcons.urlLabel;

    /** The "select file" button's face (layer_select_file_title, as ComposableLambdaHolder kind 10 shows it). */
    public static final ComposableLambda E = ComposableLambdaKt.composableLambdaInstance(-1316206602, false,
            (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> {
                Texts.Text(StringRes.get(com.softvelum.larixbroadcaster.web.R.string.layer_select_file_title, composer),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return Unit.INSTANCE;
            });

    /** The "adjust position" button's face: the web layer form's (SettingsIcons.buttonContent). */
    public static final ComposableLambda F = SettingsIcons.buttonContent;
}
