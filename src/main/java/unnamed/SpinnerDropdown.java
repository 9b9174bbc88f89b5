// Drop-down popup of a spinner, shown below its anchor view.
package unnamed;

import android.view.View;

public class SpinnerDropdown {
    public View anchorView;
}
