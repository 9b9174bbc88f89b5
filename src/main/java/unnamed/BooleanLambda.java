// Content lambda of CompatUtils' tuner dialogs showing a boolean state: kind 1 (labelledToggle's dialog icon) and kind 2
// (booleanCheck's supporting slot). Inferred from the callers: the flag is shown as a status icon, a check mark when
// true and a warning sign when false (the served material icons).
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.mediautils.MediaDialogContents;

public final class BooleanLambda implements Function2 {
    public final byte kind;
    public final boolean value;

    public BooleanLambda(byte kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // Kinds 1 and 2 draw the same status icon.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            MediaDialogContents.icon(value ? CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE) : WarningKt.getWarning(Icons.Filled.INSTANCE), composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
