// Holder of LocalUriHandler.current as the layer editor calls it (Clock.q), handing on to UriHandlers.
package unnamed.layereditor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.UriHandler;
import unnamed.UriHandlers;

public final class Clock {
    private Clock() {
    }

    public static UriHandler q(Composer composer) {
        return UriHandlers.current(composer);
    }
}
