// A tap on a tooltip (kind 2: the streamer screen's tips, tagged with their anchor's id) hides it.
package unnamed

import android.view.View

class TooltipClickListener(@JvmField val manager: TooltipManager, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val anchorId = view.tag as? Int ?: return
        manager.hideById(anchorId)
    }
}
