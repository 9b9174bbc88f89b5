// Holder of the height size classes' breakpoints as ComposeLambda2 calls them.
package unnamed;

public final class CharacterUtils {
    private CharacterUtils() {
    }

    /** The smallest height in dp of a HeightClass value: 2 (Expanded) 900, 1 (Medium) 480, else 0. */
    public static float dpOf(int heightClass) {
        if (heightClass == 2) {
            return 900.0f;
        }
        if (heightClass == 1) {
            return 480.0f;
        }
        return 0.0f;
    }
    /**
     * Ktor's appendUrlFullPath as UiAndUriUtils.appendUriString calls it: the path (a "/" first when it is not empty
     * and lacks one), then "?" and the query when there are parameters or trailingQuery is set. parameters is the URL
     * builder's name-to-values map; a served ParametersBuilder is handed on to Ktor. A name without values is written
     * alone, each value otherwise as name=value, joined with "&".
     */
    public static void appendPathAndQuery(StringBuilder out, String path, Object parameters, boolean trailingQuery) {
        if (parameters instanceof io.ktor.http.ParametersBuilder) {
            io.ktor.http.URLUtilsKt.appendUrlFullPath(out, path, (io.ktor.http.ParametersBuilder) parameters, trailingQuery);
            return;
        }
        if (!kotlin.text.StringsKt.isBlank(path) && !path.startsWith("/")) {
            out.append('/');
        }
        out.append(path);
        java.util.Map<?, ?> map = parameters instanceof java.util.Map ? (java.util.Map<?, ?>) parameters : java.util.Collections.emptyMap();
        if (!map.isEmpty() || trailingQuery) {
            out.append('?');
        }
        boolean first = true;
        for (java.util.Map.Entry<?, ?> entry : map.entrySet()) {
            Object values = entry.getValue();
            java.util.List<?> list = values instanceof java.util.List ? (java.util.List<?>) values
                    : values == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(values);
            if (list.isEmpty()) {
                out.append(first ? "" : "&").append(entry.getKey());
                first = false;
            }
            for (Object value : list) {
                out.append(first ? "" : "&").append(entry.getKey()).append('=').append(value);
                first = false;
            }
        }
    }

    /**
     * The layers page's overflow button face (SettingsLabelContent kind 0): Icons.Filled.MoreVert. Inferred: kinds 2-6
     * of the same merged class are that menu's items, and the layer editor's menu button (layereditor.TextStyler)
     * shows MoreVert.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector getDefaultIcon() {
        return androidx.compose.material.icons.filled.MoreVertKt.getMoreVert(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
