// The label of ComposeUtils.showBottomSheet's text field (kind 3): the string resource the caller names, as a Text.
package unnamed;

import androidx.compose.runtime.Composer;
import unnamed.mediautils.MediaDialogContents;

public final class LabelTextContent extends GroupContent {
    public final int textRes;
    public final byte kind;

    public LabelTextContent(int textRes, byte kind) {
        this.textRes = textRes;
        this.kind = kind;
    }

    @Override
    protected void content(Composer composer) {
        MediaDialogContents.text(textRes, composer);
    }
}
