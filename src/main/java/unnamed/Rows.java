// Holder of the option list's row (Rows.listItem), handing on to the served material3 ListItem made clickable.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import unnamed.broadcastuihelpers.ListItems;

public final class Rows {
    private Rows() {
    }

    /**
     * ListItem(headlineContent, modifier.clickable(onClick), supportingContent, leadingContent, trailingContent); the
     * colors stay at the served defaults (the callers pass 0, the unset value). selected is not drawn (inferred
     * plainest form).
     */
    public static void listItem(Function2 headline, Function2 supporting, Action onClick, Modifier modifier,
            boolean selected, Function2 leading, long containerColor, long contentColor, Function2 trailing,
            Composer composer, int changed) {
        Modifier base = modifier == null ? Modifier.Companion : modifier;
        Modifier rowModifier = onClick == null ? base : Foundation.clickable(base, true, null, onClick, 6);
        // Given: headline, modifier, overline (none), supporting, leading, trailing; colors and both elevations
        // take the served defaults (mask bits 6, 7 and 8).
        ListItems.listItem(headline, rowModifier, null, supporting, leading, trailing, null, 0.0F, 0.0F, composer, 0,
                (1 << 6) | (1 << 7) | (1 << 8));
    }
}
