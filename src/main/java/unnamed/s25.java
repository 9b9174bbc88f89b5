package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Shrunk name of the runtime's Updater.set (p). */
public final class s25 {
    private s25() {
    }

    public static void p(Function2 setter, Composer composer, Object value) {
        ComposerUpdater.set(setter, composer, value);
    }
}
