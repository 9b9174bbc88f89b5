// Adds a text classification's action to a platform menu (API 28+), as TextView's assist items do.
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import java.util.List;

public final class TextClassifierMenus {
    private TextClassifierMenus() {
    }

    /**
     * Index -1 adds the classification's own label, icon and intent; otherwise its action at index.
     * The first action takes the platform textAssist id and is shown in the toolbar.
     */
    public static void addItem(Menu menu, int order, Context context, TextClassification classification, int index, Drawable icon) {
        List<RemoteAction> actions = classification.getActions();
        MenuItem item;
        // An out-of-range index falls back to the classification's own label, icon and intent
        // instead of reaching actions.get. This includes -1, any index past the end, and every
        // index when there are no actions.
        if (index < 0 || index >= actions.size()) {
            item = menu.add(android.R.id.textAssist, android.R.id.textAssist, order, classification.getLabel());
            // A caller-given icon takes the place of the classification's own icon.
            item.setIcon(icon != null ? icon : classification.getIcon());
            final Intent intent = classification.getIntent();
            item.setOnMenuItemClickListener(it -> {
                if (intent != null) {
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK. The flag is added to the captured intent on each
                    // click, and repeated clicks just set the same bit again.
                    if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return true;
            });
        } else {
            RemoteAction action = actions.get(index);
            // Only action 0 gets the textAssist item id; the others get Menu.NONE, and all stay in
            // the textAssist group ranked by order.
            int itemId = index == 0 ? android.R.id.textAssist : Menu.NONE;
            item = menu.add(android.R.id.textAssist, itemId, order, action.getTitle());
            item.setContentDescription(action.getContentDescription());
            if (action.shouldShowIcon()) {
                // The icon is loaded only when the action asks for one to be shown.
                item.setIcon(icon != null ? icon : action.getIcon().loadDrawable(context));
            }
            final PendingIntent pending = action.getActionIntent();
            item.setOnMenuItemClickListener(it -> {
                try {
                    // A cancelled PendingIntent is ignored, and the click still reports itself as
                    // handled.
                    pending.send();
                } catch (PendingIntent.CanceledException ignored) {
                }
                return true;
            });
        }
        // index <= 0 covers the negative fallback and the first action. An out-of-range positive
        // index takes the fallback item but is set to NEVER.
        item.setShowAsAction(index <= 0 ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
    }
}
