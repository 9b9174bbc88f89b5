// The tuner screen's promotion line (StreamerUtils2.promoBanner, called by CompatUtils.tunerPromo). Plainest working
// form inferred from its one caller: the text of a string resource that opens the first of its links when clicked.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UriHandler;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.broadcastuihelpers.BroadcastComposables;

public final class PromoBanner {
    private PromoBanner() {
    }

    /** A Text of textRes in modifier (null: the plain Modifier); with links, a click opens links[0]. */
    public static void show(Modifier modifier, int textRes, List links, Composer composer) {
        Modifier base = modifier != null ? modifier : Modifier.Companion;
        if (links != null && !links.isEmpty()) {
            UriHandler uriHandler = UriHandlers.current(composer);
            String link = String.valueOf(links.get(0));
            Function0<Unit> open = () -> {
                uriHandler.openUri(link);
                return Unit.INSTANCE;
            };
            base = BroadcastComposables.DpModifiers.clickable(base, true, null, open);
        }
        TextComposable.text(SettingsUtil.getString(textRes, composer), base, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 262140);
    }
}
