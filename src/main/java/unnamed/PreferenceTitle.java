// The settings root header's title (bd0 kind 19): the title text in one line, cut with an ellipsis when too long.
package unnamed;

import androidx.compose.runtime.Composer;

public final class PreferenceTitle {
    private PreferenceTitle() {
    }

    /**
     * Inferred from its only caller (bd0 kind 19, the root "Settings" header, where the section headers use the plain
     * text call): a top-bar title, one line with an ellipsis (overflow 2 = TextOverflow.Ellipsis, no soft wrap).
     */
    public static void show(String title, Composer composer, int changed) {
        // Default mask: every parameter but the text (bit 0), overflow (12), softWrap (13) and maxLines (14),
        // their bits in wx4's shrunk mask.
        TextComposable.text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, changed, 0,
                262142 & ~((1 << 12) | (1 << 13) | (1 << 14)));
    }
}
