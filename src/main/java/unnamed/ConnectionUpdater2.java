// Holder of the lazy-value helper that the code calls under this name, handing on to kotlin.LazyKt.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class ConnectionUpdater2 {
    private ConnectionUpdater2() {
    }

    public static Lazy lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }
    /** flow.collectAsState(initial): a State holding initial until flow emits, then its latest value, collected while composed. */
    public static androidx.compose.runtime.State collectAsState(kotlinx.coroutines.flow.StateFlow flow, Object initial,
            androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState((kotlinx.coroutines.flow.Flow) flow, initial,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }
    /** source.collectAsState(): a State holding the flow's latest value, collected while composed. */
    public static androidx.compose.runtime.State collectState(kotlinx.coroutines.flow.StateFlow source,
            androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(source,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    /** extras with a screen's creation callback (its model's initializer) added; ComposableBlock2's lookups. */
    public static androidx.lifecycle.viewmodel.CreationExtras withInitializer(
            androidx.lifecycle.viewmodel.CreationExtras extras, ValueCallback initializer) {
        return ViewModelLookup.withCreationCallback(extras, initializer);
    }
}
