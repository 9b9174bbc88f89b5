// Shrunk holder of material3's Scaffold as ComposeUtils calls it (v53.b), handing on to MediaComposables.scaffold.
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.mediautils.MediaComposables;

public final class v53 {
    private v53() {
    }

    /** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, colours, insets, content). */
    public static void b(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost,
            Function2 floatingActionButton, int fabPosition, long containerColor, long contentColor,
            WindowInsets contentWindowInsets, Function3 content, Composer composer, int changed, int defaults) {
        MediaComposables.scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition,
                containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults);
    }

    /** stringResource(id) (R, as ButtonLambda's button labels call it). */
    public static String R(int id, Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }
    /** stringResource(id, formatArgs): the resource's text formatted with args (S, as the message texts call it). */
    public static String S(int id, Object[] args, Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, java.util.Arrays.copyOf(args, args.length), composer, 0);
    }
}
