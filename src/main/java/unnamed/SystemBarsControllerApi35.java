// Bar-appearance controller that EdgeToEdgeStyler picks on API 35 and up (the served controller already works per API level, so this only names the choice).
package unnamed;

import android.view.Window;

public class SystemBarsControllerApi35 extends SystemBarsController {
    public SystemBarsControllerApi35(Window window) {
        super(window);
    }
}
