// The restart block of CompatUtils.contextPanel: recomposes it with the same arguments.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose calls invoke with a composer to restart the panel; the captured fields are the panel's
 * original arguments, and the second argument is unused.
 */
public final class ContextUpdater implements Function2 {
    public final Context context;
    public final Action first;
    public final Action second;
    public final ValueCallback callback;
    public final int changed;

    public ContextUpdater(Context context, Action first, Action second, ValueCallback callback, int changed) {
        this.context = context;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 0 marks the call as forced, so the panel recomposes rather than skipping;
        // updateChangedFlags adjusts the other bits for a restart.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CompatUtils.contextPanel(context, first, second, callback, (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
