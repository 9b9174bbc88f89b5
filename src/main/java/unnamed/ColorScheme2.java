package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public class ColorScheme2 {
    /** The launcher activity's content. */
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1754839123, false, new LauncherContent());
    /** Hex identity of an object, as kotlinx.coroutines prints it in debug strings. */
    public static String hexAddress(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /** The label of ComposableLambda's second dialog button. */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl DEFAULT_CONTENT = ButtonLabel.of(-1907040232, com.softvelum.larixbroadcaster.web.R.string.cancel_action);
}
