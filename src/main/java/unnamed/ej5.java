// Shrunk name of a package-signature lookup: a(pm, packageName) gives the signatures of an installed package.
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public abstract class ej5 {
    public abstract Signature[] a(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException;
}
