// The layer editor's form rows under the shrunk holder name it calls (AsyncLauncher.b, h): the tutorial link button
// (FormWidgets.linkButton) and the number field (the served AsyncLauncher.h).
package unnamed.layereditor;

import android.net.Uri;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UriHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.FormWidgets;

public final class AsyncLauncher {
    private AsyncLauncher() {
    }

    /** A text button that opens uri with the uri handler; label is a string resource. */
    public static void b(Modifier modifier, int labelRes, Object icon, Uri uri, UriHandler uriHandler, Composer composer,
            int changed, int defaults) {
        FormWidgets.linkButton(modifier, labelRes, icon, uri, uriHandler, composer, changed, defaults);
    }

    /** The number field (title resource, value, change callback). */
    public static void h(Modifier modifier, int titleRes, int value, Function1 onChange, Function2 trailing, int keyboard,
            Composer composer, int changed, int defaults) {
        unnamed.AsyncLauncher.h(modifier, titleRes, value, onChange, trailing, keyboard, composer, changed, defaults);
    }
}
