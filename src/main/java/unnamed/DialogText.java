// The text slot of a dialog or list row (a (Composer, Int) content lambda): one string resource shown with the app's Text.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DialogText extends GroupContent {
    public final int textId;

    public DialogText(int textId) {
        this.textId = textId;
    }

    /** A composable-singleton lambda showing the string textId. */
    public static ComposableLambdaImpl of(int key, int textId) {
        return new ComposableLambdaImpl(key, false, new DialogText(textId));
    }

    @Override
    protected void content(Composer composer) {
        TextComposable.text(SettingsUtil.getString(textId, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 262142);
    }
}
