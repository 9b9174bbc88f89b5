// Holder of the connection form's hints, divider, list and link helpers, handing on to Kotlin's collections,
// android.net.Uri and the served material3 Text and divider.
package unnamed;

import android.net.Uri;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ConnectionSections {
    private ConnectionSections() {
    }

    /** listOf(*items). */
    public static List listOf(Object[] items) {
        return ArraysKt.asList(items);
    }

    /** list.lastIndex: size - 1, -1 for an empty list. */
    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** Uri.parse(text). */
    public static Uri parseUri(String text) {
        return Uri.parse(text);
    }

    /**
     * A hint line under a field: the string in the theme's bodySmall style and secondary colour, the way the layer
     * form shows its z-order description.
     */
    public static void hint(int textRes, Composer composer) {
        String text = StringRes.get(textRes, composer);
        long color = ColorLocals.secondary((ColorScheme) composer.consume(ColorLocals.LOCAL));
        Typography typography = (Typography) composer.consume(TypographyLocals.LOCAL);
        unnamed.broadcastuihelpers.Texts.text(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                typography.getBodySmall(), composer, 0, 0, 131066);
    }

    /** A horizontal divider between the form's sections, with the served defaults. */
    public static void divider(Composer composer) {
        VideoSettingsItems.divider(null, 0.0F, 0L, composer, 0);
    }
}
