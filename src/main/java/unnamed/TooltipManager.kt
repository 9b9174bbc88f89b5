// The streamer screen's tooltips: the tip views shown, by their anchor's id, and how they fade out.
package unnamed

import android.view.View
import android.view.ViewGroup

class TooltipManager {
    /** The tip views, by the id of the view each one points at. */
    var views: MutableMap<Int, View> = HashMap()

    /** The show and hide animation's duration, in ms. */
    var duration: Long = 400

    var alignment: TooltipAlignment = TooltipAlignment(0)

    /** StreamerActivity's names for [views] and [duration]. */
    val tips: MutableMap<Int, View> get() = views
    val animationDuration: Long get() = duration

    /** Fades [view] in or out; a hidden tip is taken out of its layout. */
    fun setVisible(view: View, visible: Boolean) {
        if (visible) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(duration).start()
        } else {
            view.animate().alpha(0f).setDuration(duration).withEndAction {
                view.visibility = View.INVISIBLE
                (view.parent as? ViewGroup)?.removeView(view)
            }.start()
        }
    }

    /** Hides the tip that points at [anchor], if one is shown. */
    fun hide(anchor: View) {
        hideById(anchor.id)
    }

    fun hideById(anchorId: Int) {
        val tip = views.remove(anchorId) ?: return
        setVisible(tip, false)
    }
}
