package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Another name of the runtime's Updater.set; see {@link ComposerUpdater}. */
public final class SlotUpdates {
    private SlotUpdates() {
    }

    public static void set(Function2 setter, Composer composer, Object value) {
        ComposerUpdater.set(setter, composer, value);
    }

    public static void finishKey(Composer composer) {
        ComposerUpdater.m(composer);
    }
}
