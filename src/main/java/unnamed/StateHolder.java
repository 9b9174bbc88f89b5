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
            default:
                return new RouteResult(Arrays.asList((NavRouteKey[]) first));
        }
    }
}
