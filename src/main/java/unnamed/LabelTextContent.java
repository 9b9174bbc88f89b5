// The label of ComposeUtils.showBottomSheet's text field (kind 3): the string resource the caller names, as a Text.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.mediautils.MediaDialogContents;

public final class LabelTextContent implements Function2<Object, Object, Object> {
    public final int textRes;
    public final byte kind;

    public LabelTextContent(int textRes, byte kind) {
        this.textRes = textRes;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MediaDialogContents.text(textRes, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
