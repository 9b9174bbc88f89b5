// The bar-appearance controller under the name SystemBarStyle's copy uses: the same SystemBarsController, handing on to the served WindowInsetsControllerCompat.
package unnamed;

import android.view.Window;

public class BarController extends SystemBarsController {
    public BarController(Window window) {
        super(window);
    }
}
