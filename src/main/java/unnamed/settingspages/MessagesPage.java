// The main menu's messages page (SettingsMessagesRoute): one row per app-info entry (AppinfoScreen) the menu listed,
// its type over its path (inferred plainest form: the entries carry no other text).
package unnamed.settingspages;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.AppinfoScreen;
import unnamed.Rows;
import unnamed.SettingsMessagesRoute;
import unnamed.SettingsPage;
import unnamed.TextComposables;

public final class MessagesPage {
    private MessagesPage() {
    }

    /** The page titled title (a string resource: the menu row's title). */
    public static void show(SettingsMessagesRoute route, int title, Function0<Unit> back, Composer composer) {
        Function2<Composer, Integer, Unit> content = (c, changed) -> {
            for (Object item : route.items) {
                AppinfoScreen entry = (AppinfoScreen) item;
                c.startMovableGroup(-1436055420, entry.path);
                Rows.listItem(text(entry.type), text(entry.path), null, null, false, null, 0L, 0L, null, c, 0);
                c.endMovableGroup();
            }
            return Unit.INSTANCE;
        };
        SettingsPage.show(title, back, content, composer);
    }

    private static Function2<Composer, Integer, Unit> text(String value) {
        return (c, changed) -> {
            TextComposables.text(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
            return Unit.INSTANCE;
        };
    }
}
