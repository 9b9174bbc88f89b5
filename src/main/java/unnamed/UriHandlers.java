// Holder of the composition's UriHandler: the served LocalUriHandler's current value.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;

public final class UriHandlers {
    private UriHandlers() {
    }

    /** LocalUriHandler.current. */
    public static UriHandler current(Composer composer) {
        return (UriHandler) composer.consume(CompositionLocalsKt.getLocalUriHandler());
    }
}
