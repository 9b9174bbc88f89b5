// Bar-appearance controller that SystemBarStyle picks on API 35 and up (the served controller already works per API level, so this only names the choice).
package unnamed;

import android.view.Window;

public class Api35Controller extends BarController {
    public Api35Controller(Window window) {
        super(window);
    }
}
