// Bar-appearance controller that SystemBarStyle picks below API 26 (the served controller already works per API level, so this only names the choice).
package unnamed;

import android.view.Window;

public class LegacyBarController extends BarController {
    public LegacyBarController(Window window) {
        super(window);
    }
}
