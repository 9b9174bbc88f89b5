// A platform autofill value (android.view.autofill.AutofillValue) as Compose's autofill hands it on; CompatUtils makes one.
package unnamed;

import android.view.autofill.AutofillValue;

public final class ShapeWrapper {
    public final AutofillValue value;

    public ShapeWrapper(AutofillValue value) {
        this.value = value;
    }
}
