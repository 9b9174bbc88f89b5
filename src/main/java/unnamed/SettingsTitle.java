// A settings row's title (a composable-singleton lambda taking composer and flags): one string resource, or a fixed text where the tree has no resource for it, shown with the app's Text.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SettingsTitle extends GroupContent {
    public final int textId;
    public final String text;

    public SettingsTitle(int textId, String text) {
        this.textId = textId;
        this.text = text;
    }

    /** A composable-singleton lambda showing the string textId. */
    public static ComposableLambdaImpl of(int key, int textId) {
        return new ComposableLambdaImpl(key, false, new SettingsTitle(textId, null));
    }

    /** A composable-singleton lambda showing text (no resource for it in the tree). */
    public static ComposableLambdaImpl of(int key, String text) {
        return new ComposableLambdaImpl(key, false, new SettingsTitle(0, text));
    }

    @Override
    protected void content(Composer composer) {
        String shown = text != null ? text : SettingsUtil.getString(textId, composer);
        TextComposable.text(shown, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }
}
