// The state of a crossfade between keyed contents (DeferredAction kind 12): the key shown, the items still drawn (each
// a FadeAnimationItem) and the recompose scope to invalidate once the items are trimmed. Inferred from its one caller.
package unnamed;

import androidx.compose.runtime.RecomposeScope;
import java.util.ArrayList;

public final class FadeHolder {
    public Object key;
    public final ArrayList items = new ArrayList();
    public RecomposeScope scope;
}
