// Holder of the connections list screen's section of connection rows (ComposeAction kind 0 re-runs it), handing on to
// the settings rows the other settings screens use (RecordComposables.clickRow).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.dorsara.streamer.entity.Connection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConnectionViews {
    private ConnectionViews() {
    }

    /**
     * The list of connections (list, enabled, selected, editing): one row per connection titled by its name; a click
     * on an enabled row makes it the selected connection and opens it for editing. Inferred from ComposeAction kind 0
     * (the list, a flag and two states it captures) and the connections screen it belongs to.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void ConnectionsSection(List list, boolean enabled, MutableState selected, MutableState editing,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1094718371);
        for (Object item : list) {
            String name = item instanceof Connection ? ((Connection) item).getName() : String.valueOf(item);
            Function2<Composer, Integer, Unit> title = (textComposer, flags) -> {
                TextComposable.Text(name == null ? "" : name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        textComposer, 0, 0, 262142);
                return Unit.INSTANCE;
            };
            Function0<Unit> onClick = () -> {
                selected.setValue(item);
                editing.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            };
            composer.startMovableGroup(-1094718370, item);
            unnamed.lifecycleutils.RecordComposables.clickRow(title, null, enabled, onClick, composer);
            composer.endMovableGroup();
        }
        composer.endReplaceGroup();
    }
}
