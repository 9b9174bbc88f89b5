// Bar-appearance controller that SystemBarStyle picks on API 30-34 (the served controller already works per API level, so this only names the choice).
package unnamed;

import android.view.Window;

public class Api30Controller extends BarController {
    public Api30Controller(Window window) {
        super(window);
    }
}
