// The quick settings' tab strip: the selected tab's page (tab id = page index) is shown, the others hidden.
package unnamed

import android.view.View
import com.google.android.material.tabs.TabLayout

data class TabSelectListener(@JvmField val panel: QuickSettingsPanel) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val pages = panel.tabPanels
        for (i in 0 until pages.size) {
            (pages[i] as View).visibility = if (i == tab.id) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
