// Holder of the settings' web screen (VideoSettingsContent kind 22): the page in a WebView (the served AndroidView),
// then the content; Back closes the screen (the served BackHandler). Inferred from its one caller.
package unnamed;

import android.webkit.WebView;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebScreens {
    private WebScreens() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void WebScreen(WebScreenState state, Action onClose, Function2 content, Composer composer,
            int changed) {
        BackHandlerKt.BackHandler(true, (Function0) onClose, composer, 0, 0);
        String url = state.url;
        Function1 factory = context -> {
            WebView view = new WebView((android.content.Context) context);
            view.loadUrl(url);
            return view;
        };
        // Served defaults (mask bits 1 and 2): the plain Modifier and no update.
        AndroidView_androidKt.AndroidView(factory, null, null, composer, 0, 6);
        if (content != null) {
            content.invoke(composer, 0);
        }
    }
}
