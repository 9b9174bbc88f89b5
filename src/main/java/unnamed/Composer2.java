// Holder of Compose's effect functions under the name the decompiled popup host calls (ComposeViewUtils.composeLayout):
// each hands on to the served androidx.compose.runtime EffectsKt function.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Composer2 {
    private Composer2() {
    }

    /** DisposableEffect(key) { effect }: runs effect when key enters or changes, its result's dispose when it leaves. */
    public static void bindEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** SideEffect { effect }: runs effect after every successful composition. */
    public static void bindSideEffect(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** LaunchedEffect(key) { block }: runs block in a coroutine while key stays the same. */
    public static void bindSuspend(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
