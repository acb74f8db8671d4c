/*
 * Binds a search-result row to the search activity and to the contact item's raw data, like
 * BindActivityRawData for another binding type.
 */
package app.contacts

import ai.prirolix.switch_android.ui.home.tab2.ContactSearchActivity
import app.databinding.ContactSearchBinding
import app.model3.ContactViewData

class BindSearchActivityData(private val activity: ContactSearchActivity) :
    (ContactSearchBinding, ContactViewData) -> Unit {
    override fun invoke(p1: ContactSearchBinding, p2: ContactViewData) {
        p1.setActivity(activity)
        p1.setViewModel(p2.rawData)
    }
}
