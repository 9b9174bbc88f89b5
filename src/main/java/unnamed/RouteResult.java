// The settings back stack that SettingsContentLambda remembers (saveable) and hands to the settings screens.
package unnamed;

import java.util.List;

public final class RouteResult extends SettingsItems {
    public RouteResult(List<? extends NavRouteKey> initial) {
        super(initial);
    }
}
