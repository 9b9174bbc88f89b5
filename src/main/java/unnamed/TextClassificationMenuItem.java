/*
 * Text context menu entry carrying a TextClassification, an index and an icon next to the key kept
 * by MenuItem; toString lists all four.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassification;

public final class TextClassificationMenuItem extends MenuItem {
    public final TextClassification textClassification;
    /**
     * index and icon are stored as given, with no range or null checks here.
     */
    public final int index;
    public final Drawable icon;

    public TextClassificationMenuItem(Object obj, TextClassification textClassification, int i, Drawable drawable) {
        super(obj);
        this.textClassification = textClassification;
        this.index = i;
        this.icon = drawable;
    }

    @Override
    public final String toString() {
        Object obj = this.key;
        TextClassification textClassification = this.textClassification;
        return "TextContextMenuTextClassificationItem(key=" + obj + ", textClassification=" + textClassification + ", index=" + this.index + ", icon=" + this.icon + ")";
    }
}
