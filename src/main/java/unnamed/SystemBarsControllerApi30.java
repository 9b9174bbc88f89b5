// Bar-appearance controller that EdgeToEdgeStyler picks on API 30-34 (the served controller already works per API level, so this only names the choice).
package unnamed;

import android.view.Window;

public class SystemBarsControllerApi30 extends SystemBarsController {
    public SystemBarsControllerApi30(Window window) {
        super(window);
    }
}
