// Holder of the settings screens' info and selection rows, handing on to the served material3 rows the settings
// screens already use (RecordComposables.clickRow, SettingsListRows.listSetting).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class SettingsItems {
    /** The settings back stack's routes, bottom first; the screen shown is the last (RouteResult holds one). */
    public final androidx.compose.runtime.snapshots.SnapshotStateList<NavRouteKey> routes;

    private SettingsItems() {
        this.routes = null;
    }

    protected SettingsItems(List<? extends NavRouteKey> initial) {
        this.routes = new androidx.compose.runtime.snapshots.SnapshotStateList<>();
        this.routes.addAll(initial);
    }

    /**
     * An info row (modifier, enabled, highlighted, title, summary, content, icon, onClick): the title with the summary
     * and then the content below it; a click runs onClick when there is one. Bit 1 of defaults leaves enabled at its
     * default, true.
     */
    public static void InfoItem(Modifier modifier, boolean enabled, boolean highlighted, Function2 title,
            Function2 summary, Function2 content, Object icon, Action onClick, Composer composer, int changed,
            int defaults) {
        boolean isEnabled = (defaults & 2) != 0 || enabled;
        Function2 supporting = summary;
        if (content != null) {
            supporting = (Function2<Composer, Integer, Unit>) (c, ch) -> {
                if (summary != null) {
                    summary.invoke(c, 0);
                }
                content.invoke(c, 0);
                return Unit.INSTANCE;
            };
        }
        Function0 click = onClick != null ? onClick : (Function0<Unit>) () -> Unit.INSTANCE;
        unnamed.lifecycleutils.RecordComposables.clickRow(title, supporting, isEnabled, click, composer);
    }

    /**
     * A selection row (modifier, enabled, warning, title, showSummary, summary, value, values, labels, icon, onChange):
     * the title and summary, then one choice per value labelled by the label at the same position; picking one hands
     * its value to onChange. Values of any type are compared by their text. Bits 1 and 4 of defaults leave enabled and
     * showSummary at their default, true.
     */
    public static void SelectionItem(Modifier modifier, boolean enabled, boolean warning, Function2 title,
            boolean showSummary, Function2 summary, Object value, List values, List labels, Object icon,
            Function1 onChange, Composer composer, int changed, int changed1, int defaults) {
        boolean isEnabled = (defaults & 2) != 0 || enabled;
        List<String> keys = new ArrayList<>();
        for (Object choice : values) {
            keys.add(String.valueOf(choice));
        }
        Function1<Object, Object> onPick = key -> {
            int index = keys.indexOf(key);
            if (index >= 0) {
                onChange.invoke(values.get(index));
            }
            return Unit.INSTANCE;
        };
        SettingsListRows.listSetting(modifier, isEnabled, title, String.valueOf(value), keys, labels,
                (defaults & 16) != 0 || showSummary ? summary : null, onPick, composer);
    }
}
