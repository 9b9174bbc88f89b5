// Restart lambda of ComposeUtils.requestCameraPermission (kind 9): runs it again with the captured arguments.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that runs requestCameraPermission again with the captured view model, launcher
 * and changed flags; kind is stored but invoke never reads it.
 */
public final class RequestCameraPermissionRestart implements Function2 {
    public final byte kind;
    public final SourceListViewModel cache;
    public final Function0 launchRequest;
    public final int changed;

    public RequestCameraPermissionRestart(SourceListViewModel cache, Function0 launchRequest, int changed, byte kind) {
        this.kind = kind;
        this.cache = cache;
        this.launchRequest = launchRequest;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The incoming changedArg is only unboxed; the stored flags get bit 1 ORed in, as Compose
        // restart lambdas do, and go through updateChangedFlags.
        ComposeUtils.requestCameraPermission(cache, launchRequest, (Composer) composer,
                ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
