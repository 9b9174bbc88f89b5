// Holder of the update screen's documentation links (TextUtilsKt.launch): a material3 TextButton showing a string resource in the given style that opens the first URL through the composition's UriHandler.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.TextStyle;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TextUtilsKt {
    /** Text's defaults mask with the style handed on: everything but the text and the style at its default. */
    private static final int TEXT_DEFAULTS_WITH_STYLE = 262142 & ~(1 << 12);

    private TextUtilsKt() {
    }

    /**
     * A link (modifier, textRes, icon, urls, style): the text of textRes in style; a click opens urls' first entry.
     * Bit 2 of defaults leaves the icon at its default (none).
     */
    public static void launch(Modifier modifier, int textRes, Object icon, List<String> urls, TextStyle style,
            Composer composer, int changed, int defaults) {
        UriHandler uriHandler = UriHandlers.current(composer);
        String label = SettingsUtil.getString(textRes, composer);
        Function0 open = () -> {
            if (!urls.isEmpty()) {
                uriHandler.openUri(urls.get(0));
            }
            return Unit.INSTANCE;
        };
        Function3<Object, Composer, Integer, Unit> content = (scope, c, ch) -> {
            TextComposable.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, c, 0, 0,
                    style == null ? 262142 : TEXT_DEFAULTS_WITH_STYLE);
            return Unit.INSTANCE;
        };
        ButtonRenderer.render(open, modifier, true, null, null, null, content, composer, 0, 0x1F8 | (modifier == null ? 2 : 0));
    }
}
