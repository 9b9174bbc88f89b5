// The text slot of a dialog or list row (a (Composer, Int) content lambda): one string resource shown with the app's Text.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogText implements Function2 {
    public final int textId;

    public DialogText(int textId) {
        this.textId = textId;
    }

    /** A composable-singleton lambda showing the string textId. */
    public static ComposableLambdaImpl of(int key, int textId) {
        return new ComposableLambdaImpl(key, false, new DialogText(textId));
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            TextComposable.text(SettingsUtil.getString(textId, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
