package app.callbacks

import ai.prirolix.switch_android.ui.MainActivity
import android.view.View
import app.model2.MainTab

/**
 * Tab bar click: index is the MainTab ordinal of the clicked tab view.
 */
class TabClickListener(private val activity: MainActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.selectTab(MainTab.values()[index])
    }
}
