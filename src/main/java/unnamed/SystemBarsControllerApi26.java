// Bar-appearance controller that EdgeToEdgeStyler picks on API 26-29 (the served controller already works per API level, so this only names the choice).
package unnamed;

import android.view.Window;

public class SystemBarsControllerApi26 extends SystemBarsController {
    public SystemBarsControllerApi26(Window window) {
        super(window);
    }
}
