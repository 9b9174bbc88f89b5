// The label of a text-classification action in the text selection menu (LambdaAdapter kind 0): the RemoteAction's
// title as a Text. Inferred from its one caller, a composable lambda kept per action.
package unnamed;

import android.app.RemoteAction;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class RemoteActionUi {
    private RemoteActionUi() {
    }

    public static Object render(RemoteAction action, Composer composer) {
        CharSequence title = action.getTitle();
        wx4.b(title == null ? "" : title.toString(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                0, 0x3fffe);
        return Unit.INSTANCE;
    }
}
