// Bar-appearance controller that SystemBarStyle picks on API 26-29 (the served controller already works per API level, so this only names the choice).
package unnamed;

import android.view.Window;

public class Api26Controller extends BarController {
    public Api26Controller(Window window) {
        super(window);
    }
}
