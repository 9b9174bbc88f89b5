// The device's network availability as Compose state: GrantedStatus.INSTANCE while the default network is up,
// UNAVAILABLE otherwise; kept current by a default-network callback registered while the composable is shown.
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function1;

public final class NetworkStatus {
    /** The status while no network is available. */
    public static final Object UNAVAILABLE = new Object() {
        @Override
        public String toString() {
            return "Unavailable";
        }
    };

    private NetworkStatus() {
    }

    /** The status now: GrantedStatus.INSTANCE when the device has an active network. */
    public static Object current(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts the same as having no active network.
        return manager != null && manager.getActiveNetwork() != null ? GrantedStatus.INSTANCE : UNAVAILABLE;
    }

    /** The status as state, remembered for the composition's context. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static State state(Composer composer) {
        composer.startReplaceGroup(-1433117021);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // When the context changes, or on the first composition, a new state is made and seeded
        // from current(context). It is then correct before any callback fires.
        boolean invalid = composer.changed(context);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.mutableStateOf(current(context), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        // Keyed on the same context, so a new context unregisters the old callback and registers a
        // fresh one against the new manager.
        EffectsKt.DisposableEffect(context, (Function1<DisposableEffectScope, DisposableEffectResult>) scope -> {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                // Without a manager nothing is registered, so the state keeps its initial value
                // and disposal does nothing.
                return () -> { };
            }
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // Any newly available default network makes the status available.
                    state.setValue(GrantedStatus.INSTANCE);
                }

                @Override
                public void onLost(Network network) {
                    // On loss the active network is read again rather than set straight to
                    // UNAVAILABLE. Another network may already be active.
                    state.setValue(current(context));
                }
            };
            manager.registerDefaultNetworkCallback(callback);
            // Runs when the composable leaves the composition or the context key changes, so no
            // callback outlives this state.
            return () -> manager.unregisterNetworkCallback(callback);
        }, composer, 0);
        composer.endReplaceGroup();
        // The same remembered state object is returned on each recomposition while the context
        // stays the same.
        return state;
    }
}
