// Bar-appearance controller that EdgeToEdgeStyler picks below API 26 (the served controller already works per API level, so this only names the choice).
package unnamed;

import android.view.Window;

public class SystemBarsControllerLegacy extends SystemBarsController {
    public SystemBarsControllerLegacy(Window window) {
        super(window);
    }
}
