// Holder of the Compose effect UiHelpers calls, handing on to the served runtime.
package unnamed.uihelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function1;

public final class EffectUtils {
    private EffectUtils() {
    }

    /** DisposableEffect keyed on key1 and key2. */
    public static void disposableEffect(Object key1, Object key2, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }
}
