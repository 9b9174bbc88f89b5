package unnamed.streamerutils2;

import androidx.compose.runtime.Composer;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.jvm.functions.Function0;
import unnamed.mediautils.MediaDialogContents;
import unnamed.GroupContent;

/** A dialog button as a composable block: a text button that runs the action, OK when it confirms, else Cancel. */
public abstract class DialogButtonBase extends GroupContent {
    public final Function0<?> action;
    public final boolean confirm;

    protected DialogButtonBase(Function0<?> action, boolean confirm) {
        this.action = action;
        this.confirm = confirm;
    }

    @Override
    protected void content(Composer composer) {
        MediaDialogContents.textButton(action, confirm ? R.string.ok_action : R.string.cancel_action, composer);
    }
}
