// Content lambda of CompatUtils' tuner dialogs showing a boolean state: kind 1 (labelledToggle's dialog icon) and kind 2
// (booleanCheck's supporting slot). Inferred from the callers: the flag is shown as a status icon, a check mark when
// true and a warning sign when false (the served material icons).
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.runtime.Composer;
import unnamed.mediautils.MediaDialogContents;

public final class BooleanLambda extends GroupContent {
    public final byte kind;
    public final boolean value;

    public BooleanLambda(byte kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    protected void content(Composer composer) {
        // Kinds 1 and 2 draw the same status icon.
        MediaDialogContents.icon(value ? CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE) : WarningKt.getWarning(Icons.Filled.INSTANCE), composer);
    }
}
