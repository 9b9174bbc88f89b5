// The text of a dialog button (a RowScope content lambda): one string resource shown with the app's Text.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ButtonLabel implements Function3 {
    public final int textId;

    public ButtonLabel(int textId) {
        this.textId = textId;
    }

    /** A composable-singleton lambda showing the string textId. */
    public static ComposableLambdaImpl of(int key, int textId) {
        return new ComposableLambdaImpl(key, false, new ButtonLabel(textId));
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            TextComposable.text(SettingsUtil.getString(textId, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
