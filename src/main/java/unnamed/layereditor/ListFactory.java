// Holder of Uri.parse as the layer editor calls it (ListFactory.Z, the tutorial links' addresses), handing on to
// ConnectionSections.parseUri; not the list factory of the same name.
package unnamed.layereditor;

import android.net.Uri;
import unnamed.ConnectionSections;

public final class ListFactory {
    private ListFactory() {
    }

    public static Uri Z(String uri) {
        return ConnectionSections.parseUri(uri);
    }
}
