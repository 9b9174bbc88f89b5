package unnamed.streamerutils2;

import androidx.compose.runtime.Composer;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.mediautils.MediaDialogContents;

/** A dialog button as a composable block: a text button that runs the action, OK when it confirms, else Cancel. */
public abstract class DialogButtonBase implements Function2<Composer, Integer, Unit> {
    public final Function0<?> action;
    public final boolean confirm;

    protected DialogButtonBase(Function0<?> action, boolean confirm) {
        this.action = action;
        this.confirm = confirm;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MediaDialogContents.textButton(action, confirm ? R.string.ok_action : R.string.cancel_action, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
