// Holder of the composite-key-hash write of the inlined Row bodies: the runtime's Updater.set of the hash.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class KeyHashUpdater {
    private KeyHashUpdater() {
    }

    /** Writes hash through setter to the current node on insertion or when the stored hash differs. */
    public static void update(int hash, Composer composer, Function2 setter, Composer applier) {
        Integer value = hash;
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            applier.apply(value, setter);
        }
    }
}
