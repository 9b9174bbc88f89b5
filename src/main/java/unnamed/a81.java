// Shrunk holder of material3's ListItem as ComposeUtils calls it (a81.g), handing on to the served one.
package unnamed;

import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import unnamed.broadcastuihelpers.ListItems;

public final class a81 {
    private a81() {
    }

    /**
     * ListItem(headlineContent, modifier, overlineContent, supportingContent, trailingContent, colors). The shrunk
     * form drops leadingContent and the two elevations, which take their defaults; the masks keep the served layout
     * (trailingContent is parameter 5), so they are handed on with the dropped ones marked as defaulted.
     */
    public static void g(Function2 headline, Modifier modifier, Function2 overline, Function2 supporting,
            Function2 trailing, ListItemColors colors, Composer composer, int changed, int defaults) {
        ListItems.listItem(headline, modifier, overline, supporting, null, trailing, colors, 0f, 0f, composer, changed,
                defaults | (1 << 4) | (1 << 7) | (1 << 8));
    }
}
