// Holder of the streaming service's toast, handing on to ToastHelper (a short toast of a string resource).
package unnamed

import android.content.Context

object MediaServiceBase {
    /** Shows the string resource [resId] as a short toast. */
    @JvmStatic
    fun showToast(context: Context, resId: Int) = ToastHelper.showToastRes(context, resId)
}
