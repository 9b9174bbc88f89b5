// Small no-argument functions chosen by kind. Kind 14: the settings back stack's initial value, a RouteResult holding
// the given start routes.
package unnamed;

import java.util.Arrays;

public final class StateHolder implements Action {
    public final Object first;
    public final byte kind;

    public StateHolder(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 17:
                // Kind 17: SavedStateHandlesProvider's lazy handles, the owner's SavedStateHandlesVM (served lifecycle).
                return androidx.lifecycle.SavedStateHandleSupport.getSavedStateHandlesVM((androidx.lifecycle.ViewModelStoreOwner) first);
            default:
                return new RouteResult(Arrays.asList((NavRouteKey[]) first));
        }
    }
}
