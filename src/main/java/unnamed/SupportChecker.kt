// Whether the device can show web layers: they are drawn by a WebView.
package unnamed

import android.content.Context
import android.content.pm.PackageManager

object SupportChecker {
    @JvmStatic
    fun check(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)
}
