// Constant actions the screens remember: defaultAction does nothing (the image layer row's card click,
// ImageLayerComposable, takes it; a lambda that captures nothing is one shared instance).
package unnamed;

import kotlin.Unit;

public final class Actions {
    public static final Action defaultAction = () -> Unit.INSTANCE;

    private Actions() {
    }
}
