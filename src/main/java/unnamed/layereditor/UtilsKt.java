// Holder of a message's text as the image layer form calls it (UtilsKt.s), handing on to MiscHelpersKt.getErrorMessage.
package unnamed.layereditor;

import androidx.compose.runtime.Composer;
import unnamed.MiscHelpersKt;
import unnamed.ProfileEntry;

public final class UtilsKt {
    private UtilsKt() {
    }

    public static String s(ProfileEntry message, boolean talkback, Composer composer, int changed, int defaults) {
        return MiscHelpersKt.getErrorMessage(message, talkback, composer, changed, defaults);
    }
}
