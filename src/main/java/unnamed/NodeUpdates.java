package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Another name of the runtime's Updater.set; see {@link ComposerUpdater}. */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void set(Function2 setter, Composer composer, Object value) {
        ComposerUpdater.set(setter, composer, value);
    }

    public static void applyKeyHash(Composer composer) {
        ComposerUpdater.m(composer);
    }
}
