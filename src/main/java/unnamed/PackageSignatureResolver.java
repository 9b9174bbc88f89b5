/*
 * Returns the signing certificates of an installed package through PackageManager.getPackageInfo
 * with GET_SIGNATURES; an unknown package name raises NameNotFoundException to the caller.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureResolver extends ej5 {
    @Override
    public final Signature[] a(PackageManager pm, String packageName)
            throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
