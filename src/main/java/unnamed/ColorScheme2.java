package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public class ColorScheme2 {
    /** The launcher activity's content. */
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1754839123, false, new LauncherContent());
}
