package unnamed.streamerutils2;

import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Holder of the shared composables StreamerUtils2 calls, handing on to material3. */
public final class SharedComponents {
    private SharedComponents() {
    }

    /** material3's ExposedDropdownMenuBox; a null modifier is the empty Modifier. */
    public static void dropdownBox(boolean expanded, Function1 onExpandedChange, Modifier modifier, Function3 content,
            Composer composer, int changed) {
        ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(expanded, onExpandedChange,
                modifier == null ? Modifier.Companion : modifier, content, composer, changed, 0);
    }

    /** Writes a stored connection (outgoing or talkback) under its property names; fields is unused (always null). */
    public static void writeConnection(com.dorsara.streamer.entity.Connection connection, Object fields,
            org.json.JSONObject json, int mask) {
        EntityJson.writeFields(connection, json);
    }
}
