/*
 * Feeds a sticky header decoration from the adapter's contact rows. Rows whose viewType is HEADER
 * count as headers, each row maps to the nearest header at or above it, and that header's text
 * fills the shared title layout.
 */
package app.contacts

import ai.prirolix.switch_android.R
import android.view.View
import android.widget.TextView
import app.model2.SectionType
import app.model3.ContactViewData
import ui.adapter.BindingAdapter
import app.contacts.StickyHeaderDecoration.HeaderAdapter

class ContactTitleDecoration(private val adapter: BindingAdapter<ContactViewData>) : HeaderAdapter {
    override fun isHeader(itemPosition: Int): Boolean {
        return adapter.items[itemPosition].viewType == SectionType.HEADER
    }

    /**
     * Walks backwards from the row. For example, with headers at 0 and 5, row 7 returns 5. If no
     * header lies above the row, it returns 0 even when row 0 is not a header.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var pos = itemPosition
        while (!isHeader(pos)) {
            if (--pos < 0)
            {
                pos = 0
                break
            }
        }
        return pos
    }

    override fun getHeaderLayoutResId(headerPosition: Int): Int {
        return R.layout.list_contact_title
    }

    /**
     * A null view is ignored, and a position of -1 collapses the view to zero height instead of
     * reading the adapter.
     */
    override fun initHeaderView(headerView: View?, headerPosition: Int) {
        if (headerView == null){
            return
        } else if (headerPosition == -1){
            headerView.layoutParams.height = 0
        } else {
            val tvTitle = headerView.findViewById<TextView>(R.id.tvTitle)!!
            val dataModel = adapter.items[headerPosition]
            tvTitle.text = dataModel.header
        }
    }
}
